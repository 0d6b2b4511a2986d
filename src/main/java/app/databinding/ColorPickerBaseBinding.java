/*
 * Holds typed references to the seven views of the colour picker screen. ColorPickerBinding fills
 * them from its mapped views; PickerFrameBinding uses the short constructor, which leaves them all
 * null. Each field is final, so it is set once in the full constructor and never reassigned. Code
 * that may receive either subclass has to allow for null fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.slider.Slider;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public abstract class ColorPickerBaseBinding extends ViewDataBinding {
  public final Slider brightSeekBar;

  public final ImageView btnMusic;

  public final Button btnPick;

  public final ColorPickerView colorPricker;

  public final LinearLayoutCompat containerSickBar;

  public final ConstraintLayout mainLayout;

  public final CircularSeekBar seekBar;

  /**
   * Delegates to the full constructor with null for all seven view fields, so a binding built this
   * way exposes no views.
   */
  public ColorPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    this(_bindingComponent, _root, _localFieldCount, null, null, null, null, null, null, null);
  }

  public ColorPickerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Slider brightSeekBar, ImageView btnMusic, Button btnPick, ColorPickerView colorPricker,
      LinearLayoutCompat containerSickBar, ConstraintLayout mainLayout, CircularSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightSeekBar = brightSeekBar;
    this.btnMusic = btnMusic;
    this.btnPick = btnPick;
    this.colorPricker = colorPricker;
    this.containerSickBar = containerSickBar;
    this.mainLayout = mainLayout;
    this.seekBar = seekBar;
  }
}
