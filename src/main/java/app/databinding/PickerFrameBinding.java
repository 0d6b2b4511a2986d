/*
 * Binds a layout whose only mapped view is its root FrameLayout. It reuses the colour picker base
 * type but leaves all seven inherited view fields null. There is no id map, and mapBindings gets
 * size 1, so only slot 0, the root, is filled. Dirty-flag handling follows the usual cycle:
 * construction and invalidateAll set it to 1, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.sytator.tablelamp.R;

public class PickerFrameBinding extends ColorPickerBaseBinding {
  public long mDirtyFlags = -1L;

  public PickerFrameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private PickerFrameBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The three-argument super constructor passes null for every inherited view field.
    super(bindingComponent, root, 0);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Set under the lock before requestRebind() runs. hasPendingBindings is true until executeBindings resets it.
      mDirtyFlags = 0x1;
    }
    requestRebind();
  }

  // Clears the dirty flags; this layout has no expressions to evaluate.
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0x0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
