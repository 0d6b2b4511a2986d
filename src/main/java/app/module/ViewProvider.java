/*
 * Supplies one of three objects from a ViewModule, chosen by type. Type 0 returns its Settings,
 * type 1 its Holder, and any other value a LayoutInflater fetched as a system service from the
 * module's Application. Each call rereads the module, and a null result raises
 * NullPointerException with the stated message.
 */
package app.module;

import android.content.Context;
import android.view.LayoutInflater;

import config.Settings;

import javax.inject.Provider;

import model.Holder;

import java.util.Objects;

public final class ViewProvider implements Provider {
  public final ViewModule module;

  public final int type;

  public ViewProvider(ViewModule module, int type) {
    this.type = type;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (type) {
      case 0: {
        Settings settings = module.settings;
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable @Provides method");
        return settings;
      }
      case 1: {
        Holder holder = module.holder;
        Objects.requireNonNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
      }
      default: {
        LayoutInflater inflater = (LayoutInflater) module.application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater, "Cannot return null from a non-@Nullable @Provides method");
        return inflater;
      }
    }
  }
}
