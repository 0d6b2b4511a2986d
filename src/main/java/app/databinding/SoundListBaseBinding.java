/*
 * Holds the final reference to the sound RecyclerView, which SoundListBinding sets once through
 * the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SoundListBaseBinding extends ViewDataBinding {
  public final RecyclerView rvSound;

  public SoundListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSound = rvSound;
  }
}
