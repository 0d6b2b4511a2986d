/*
 * Holds final references to the four views of one sound list item: play button, sound image,
 * border layout and name text. SoundItemBinding fills them once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SoundItemBaseBinding extends ViewDataBinding {
  public final ImageView btnPlay;

  public final ImageView imgSound;

  public final LinearLayoutCompat lytBorder;

  public final TextView txtSoundName;

  public SoundItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnPlay, ImageView imgSound, LinearLayoutCompat lytBorder, TextView txtSoundName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlay = btnPlay;
    this.imgSound = imgSound;
    this.lytBorder = lytBorder;
    this.txtSoundName = txtSoundName;
  }
}
