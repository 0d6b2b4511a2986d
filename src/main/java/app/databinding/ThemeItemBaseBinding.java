/*
 * Holds final references to the views of one theme item row: selection checkbox, colour circle,
 * profile image, more button and four text views. The constructor takes its views in alphabetical
 * order of name, which differs from the order of the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ThemeItemBaseBinding extends ViewDataBinding {
  public final CheckBox chSelected;

  public final LinearLayoutCompat imgCircle;

  public final ImageView imgProfile;

  public final ImageView btnMore;

  public final TextView txtBrightness;

  public final TextView txtTime;

  public final TextView txtSound;

  public final TextView txtThemeName;

  /**
   * Arguments are matched by position, and five of them are TextView, so swapping two of those
   * compiles but binds the wrong view.
   */
  public ThemeItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMore, CheckBox chSelected, LinearLayoutCompat imgCircle, ImageView imgProfile,
      LinearLayoutCompat topLayout, TextView txtBrightness, TextView txtColor, TextView txtSound,
      TextView txtThemeName, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.chSelected = chSelected;
    this.imgCircle = imgCircle;
    this.imgProfile = imgProfile;
    this.txtBrightness = txtBrightness;
    this.txtTime = txtTime;
    this.txtSound = txtSound;
    this.txtThemeName = txtThemeName;
  }
}
