/*
 * Holds the final reference to the MaterialToolbar, which ToolbarTopBinding sets once through the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
  public final MaterialToolbar toolbar;

  public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
