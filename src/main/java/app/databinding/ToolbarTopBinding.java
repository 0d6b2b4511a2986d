/*
 * Binds a toolbar layout: a root ConstraintLayout with one MaterialToolbar found by
 * R.id.toolbar_top. mapBindings fills a two-slot array with the toolbar in slot 1, and the
 * constructor passes it to the base class as toolbar. The binding holds no variables. mDirtyFlags
 * alone tracks whether a rebind is pending, and it is written and read under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.MaterialToolbar;
import com.sytator.tablelamp.R;

public class ToolbarTopBinding extends ToolbarBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    SparseIntArray viewIdMap = sViewsWithIds = new SparseIntArray();
    // The id is toolbar_top while the field is named toolbar. The map links them through slot 1,
    // not by name.
    viewIdMap.put(com.sytator.tablelamp.R.id.toolbar_top, 1);
  }

  public ToolbarTopBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ToolbarTopBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (MaterialToolbar) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Raised under the lock before requestRebind() runs. hasPendingBindings reports true until executeBindings resets it.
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

  /**
   * Returns true for any id and keeps no value, since nothing in this binding reads variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
