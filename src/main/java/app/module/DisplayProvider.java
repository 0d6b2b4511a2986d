/*
 * Builds display-dependent objects for injection, selected by a type code. Type 4 reads the
 * default display's metrics through an Application taken from contextProvider. Every other type
 * takes DisplayMetrics from contextProvider and turns them into a Settings window layout. Each
 * layout fixes a size cap, weights, gravity, flags, match/wrap sizes and three booleans. Each call
 * builds a new object and caches nothing.
 */
package app.module;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import config.Settings;

import javax.inject.Provider;

import java.util.Objects;

public final class DisplayProvider implements Provider {
  public final DisplayModule module;

  /**
   * What this must supply depends on type: an Application for type 4 and DisplayMetrics for every
   * other type. A mismatch fails with ClassCastException.
   */
  public final Provider contextProvider;

  public final int type;

  public DisplayProvider(DisplayModule module, Provider contextProvider,
      int type) {
    this.type = type;
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Type 4 provides the display metrics; every other type builds a layout configuration from them.
  @Override
  public Object get() {
    switch (type) {
      case 4: {
        Application application = (Application) contextProvider.get();
        // Only checked for null; none of the module's fields are read.
        Objects.requireNonNull(module);
        // Filled fresh on each call, so the result reflects the display at the moment get runs.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        return metrics;
      }
      default: return createSettings();
    }
  }

  /**
   * Reached from get for every type except 4. A direct call with type 4 would fall to the default
   * layout.
   */
  public Settings createSettings() {
    DisplayMetrics metrics = (DisplayMetrics) contextProvider.get();
    Objects.requireNonNull(module);
    Settings settings = new Settings();
    switch (type) {
      // Types 0 and 1 share this top-aligned layout, capped at half the height and 90% of the
      // width.
      case 0:
      case 1:
        settings.heightWeight = 0.3f;
        settings.widthWeight = 0.3f;
        // On a 1080×2340 display, this gives maxHeight (int)(2340×0.5) = 1170 and maxWidth
        // (int)(1080×0.9) = 972.
        settings.maxHeight = (int) (metrics.heightPixels * 0.5f);
        settings.maxWidth = (int) (metrics.widthPixels * 0.9f);
        settings.gravity = Gravity.TOP;
        settings.windowFlags = 65824;
        settings.windowWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        settings.windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        settings.backgroundEnabled = Boolean.TRUE;
        settings.animate = Boolean.TRUE;
        settings.autoDismiss = Boolean.TRUE;
        return settings;
      case 2:
        // 0.8 is a double, so the product is computed in double before truncation. On a
        // 2340-pixel-high display, this gives 1872.
        settings.maxHeight = (int) (metrics.heightPixels * 0.8);
        settings.maxWidth = metrics.widthPixels;
        settings.heightWeight = 1.0f;
        settings.widthWeight = 0.5f;
        settings.gravity = Gravity.CENTER;
        settings.windowFlags = 327970;
        settings.windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        settings.windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        settings.backgroundEnabled = Boolean.FALSE;
        settings.animate = Boolean.FALSE;
        settings.autoDismiss = Boolean.FALSE;
        return settings;
      case 3:
        settings.maxHeight = (int) (metrics.heightPixels * 0.8);
        settings.maxWidth = (int) (metrics.widthPixels * 0.7f);
        settings.heightWeight = 0.6f;
        settings.widthWeight = 1.0f;
        settings.gravity = Gravity.CENTER;
        settings.windowFlags = 327970;
        settings.windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        settings.windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        settings.backgroundEnabled = Boolean.FALSE;
        settings.animate = Boolean.FALSE;
        settings.autoDismiss = Boolean.FALSE;
        return settings;
      case 6:
        settings.maxHeight = (int) (metrics.heightPixels * 0.8);
        settings.maxWidth = metrics.widthPixels;
        settings.heightWeight = 1.0f;
        settings.widthWeight = 0.4f;
        settings.gravity = Gravity.CENTER;
        settings.windowFlags = 327938;
        settings.windowWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        settings.windowHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        settings.backgroundEnabled = Boolean.FALSE;
        settings.animate = Boolean.FALSE;
        settings.autoDismiss = Boolean.FALSE;
        return settings;
      case 7:
        settings.maxHeight = (int) (metrics.heightPixels * 0.8);
        settings.maxWidth = (int) (metrics.widthPixels * 0.7f);
        settings.heightWeight = 0.6f;
        settings.widthWeight = 0.9f;
        settings.gravity = Gravity.CENTER;
        settings.windowFlags = 327938;
        settings.windowWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        settings.windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        settings.backgroundEnabled = Boolean.FALSE;
        settings.animate = Boolean.FALSE;
        settings.autoDismiss = Boolean.FALSE;
        return settings;
      // Covers type 5 and any unlisted code, capping both sides at 90% of the display.
      default:
        settings.maxHeight = (int) (metrics.heightPixels * 0.9f);
        settings.maxWidth = (int) (metrics.widthPixels * 0.9f);
        settings.widthWeight = 0.8f;
        settings.heightWeight = 0.8f;
        settings.gravity = Gravity.CENTER;
        settings.windowFlags = 327938;
        settings.windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        settings.windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        settings.backgroundEnabled = Boolean.FALSE;
        settings.animate = Boolean.FALSE;
        settings.autoDismiss = Boolean.FALSE;
        return settings;
    }
  }
}
