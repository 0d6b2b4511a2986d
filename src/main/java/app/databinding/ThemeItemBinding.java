/*
 * Binds one theme item layout whose root is a MaterialCardView. The static map gives ten view ids
 * slots 1 to 10 of an eleven-slot array from mapBindings. The private constructor casts each slot
 * into the base constructor's alphabetical parameters. It then clears the root's tag, stores the
 * binding on the root and requests a rebind. After that the dirty flag follows the same
 * set-and-clear cycle as the other bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.sytator.tablelamp.R;

public class ThemeItemBinding extends ThemeItemBaseBinding {
  /**
   * Ten entries fill slots 1 to 10, so the size passed to mapBindings is 11, one past the highest
   * slot.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    SparseIntArray viewIdMap = sViewsWithIds = new SparseIntArray();
    viewIdMap.put(com.sytator.tablelamp.R.id.top_layout, 1);
    viewIdMap.put(com.sytator.tablelamp.R.id.img_profile, 2);
    viewIdMap.put(com.sytator.tablelamp.R.id.txt_theme_name, 3);
    viewIdMap.put(com.sytator.tablelamp.R.id.btn_more, 4);
    viewIdMap.put(com.sytator.tablelamp.R.id.txt_brightness, 5);
    viewIdMap.put(com.sytator.tablelamp.R.id.txt_time, 6);
    viewIdMap.put(com.sytator.tablelamp.R.id.txt_sound, 7);
    viewIdMap.put(com.sytator.tablelamp.R.id.img_circle, 8);
    viewIdMap.put(com.sytator.tablelamp.R.id.txt_color, 9);
    viewIdMap.put(com.sytator.tablelamp.R.id.ch_selected, 10);
  }

  public ThemeItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ThemeItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot and argument order differ. For example txt_time has slot 6 and is the last argument,
    // while ch_selected, slot 10, is the second. The five TextView casts need the most care,
    // because a wrong slot still type-checks.
    super(bindingComponent, root, 0,
        (ImageView) bindings[4],
        (CheckBox) bindings[10],
        (LinearLayoutCompat) bindings[8],
        (ImageView) bindings[2],
        (LinearLayoutCompat) bindings[1],
        (TextView) bindings[5],
        (TextView) bindings[9],
        (TextView) bindings[7],
        (TextView) bindings[3],
        (TextView) bindings[6]);
    ((MaterialCardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Flagged before requestRebind() runs. hasPendingBindings stays true until executeBindings clears it.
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
   * Returns true for any id and keeps no value; nothing in this binding reads variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
