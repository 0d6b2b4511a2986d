/*
 * Holds final references to the nine views of the settings screen, which SettingsBinding fills
 * from its mapped view array. They are three cards (tracker, profile and music), two
 * LinearLayoutCompat containers, the colour picker, the brightness slider, the banner container
 * and the root ConstraintLayout. Every field is assigned only in the constructor, so the set of
 * views is fixed for the life of the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;

public abstract class SettingsBaseBinding extends ViewDataBinding {
  public final LinearLayout bannerContainer;

  public final Slider brightSeekBar;

  public final ColorPickerView colorPricker;

  public final LinearLayoutCompat containerButtons;

  public final LinearLayoutCompat containerSickBar;

  public final ConstraintLayout mainLayout;

  public final MaterialCardView music;

  public final MaterialCardView profile;

  public final MaterialCardView tracker;

  /**
   * Parameters come in alphabetical order of field name. Three of them are MaterialCardView, so
   * swapping two cards still compiles but binds the wrong view.
   */
  public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer, Slider brightSeekBar, ColorPickerView colorPricker,
      LinearLayoutCompat containerButtons, LinearLayoutCompat containerSickBar,
      ConstraintLayout mainLayout, MaterialCardView music, MaterialCardView profile,
      MaterialCardView tracker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.brightSeekBar = brightSeekBar;
    this.colorPricker = colorPricker;
    this.containerButtons = containerButtons;
    this.containerSickBar = containerSickBar;
    this.mainLayout = mainLayout;
    this.music = music;
    this.profile = profile;
    this.tracker = tracker;
  }
}
