/*
 * Binds one sound item layout: a root FrameLayout with four child views found by id. The static
 * map gives them slots 1 to 4 in the five-slot array from mapBindings, and the private constructor
 * casts those slots into the base fields. Construction and invalidateAll both set the dirty flag
 * and request a rebind, so hasPendingBindings stays true until executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.sytator.tablelamp.R;

public class SoundItemBinding extends SoundItemBaseBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    SparseIntArray viewIdMap = sViewsWithIds = new SparseIntArray();
    viewIdMap.put(com.sytator.tablelamp.R.id.lytBorder, 1);
    viewIdMap.put(com.sytator.tablelamp.R.id.img_sound, 2);
    viewIdMap.put(com.sytator.tablelamp.R.id.txt_sound_name, 3);
    viewIdMap.put(com.sytator.tablelamp.R.id.btn_play, 4);
  }

  public SoundItemBinding(DataBindingComponent bindingComponent, View root) {
    // Size 5 covers slot 0 for the root FrameLayout plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private SoundItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example btn_play is mapped to slot 4, so bindings[4] is passed first as btnPlay, and
    // bindings[2], img_sound, goes second.
    super(bindingComponent, root, 0,
        (ImageView) bindings[4],
        (ImageView) bindings[2],
        (LinearLayoutCompat) bindings[1],
        (TextView) bindings[3]);
    ((FrameLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Set under the lock before requestRebind() is called. executeBindings resets it to 0.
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

  /**
   * Reads the flag under the instance lock that every writer also takes, so a value written on
   * another thread is visible here.
   */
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
