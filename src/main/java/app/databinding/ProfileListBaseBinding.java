/*
 * Holds the final reference to the profile RecyclerView, which ProfileListBinding sets once
 * through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfileListBaseBinding extends ViewDataBinding {
  public final RecyclerView rvProfile;

  public ProfileListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProfile = rvProfile;
  }
}
