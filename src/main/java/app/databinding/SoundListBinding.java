/*
 * Binds the sound list layout: a root FrameLayout with one RecyclerView, found by R.id.rv_sound,
 * in slot 1 of a two-slot mapped array. The constructor passes that view to the base class, clears
 * the root's plain tag and stores the binding on the root. Every setVariable call is accepted and
 * ignored, and no field change ever marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.sytator.tablelamp.R;

public class SoundListBinding extends SoundListBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    SparseIntArray viewIdMap = sViewsWithIds = new SparseIntArray();
    viewIdMap.put(com.sytator.tablelamp.R.id.rv_sound, 1);
  }

  public SoundListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SoundListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
    // The plain tag and the tag keyed by R.id.dataBinding are separate storage on a View, so
    // clearing one just before does not remove this entry.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Flagged under the lock before requestRebind() runs. It stays pending until executeBindings clears it.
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
