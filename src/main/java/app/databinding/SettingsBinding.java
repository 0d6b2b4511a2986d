/*
 * Binds the settings layout, whose root ConstraintLayout is also exposed as mainLayout.
 * mapBindings fills a nine-slot array: slot 0 holds the root and slots 1 to 8 hold the views named
 * in the static id map. The private constructor casts each slot into the base fields, then sets
 * the root's tag to a fixed string instead of clearing it. As in the other bindings, mDirtyFlags
 * is the only mutable state, and it is guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.sytator.tablelamp.R;

public class SettingsBinding extends SettingsBaseBinding {
  /**
   * Slots 1 to 8 belong to views found by id. mainLayout has no entry because it comes from slot
   * 0, the root.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    SparseIntArray viewIdMap = sViewsWithIds = new SparseIntArray();
    viewIdMap.put(com.sytator.tablelamp.R.id.banner_container, 1);
    viewIdMap.put(com.sytator.tablelamp.R.id.color_pricker, 2);
    viewIdMap.put(com.sytator.tablelamp.R.id.container_sick_bar, 3);
    viewIdMap.put(com.sytator.tablelamp.R.id.bright_seek_bar, 4);
    viewIdMap.put(com.sytator.tablelamp.R.id.container_buttons, 5);
    viewIdMap.put(com.sytator.tablelamp.R.id.tracker, 6);
    viewIdMap.put(com.sytator.tablelamp.R.id.profile, 7);
    viewIdMap.put(com.sytator.tablelamp.R.id.music, 8);
  }

  public SettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private SettingsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from argument order. For example the tracker card sits in slot 6 but is
    // the last argument, and music, in slot 8, is the seventh argument.
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[1],
        (Slider) bindings[4],
        (ColorPickerView) bindings[2],
        (LinearLayoutCompat) bindings[5],
        (LinearLayoutCompat) bindings[3],
        (ConstraintLayout) bindings[0],
        (MaterialCardView) bindings[8],
        (MaterialCardView) bindings[7],
        (MaterialCardView) bindings[6]);
    // mainLayout is the same object as bindings[0], the root, and its tag becomes the string
    // "active". Code that reads the root's plain tag sees that value, not null.
    this.mainLayout.setTag("active");
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // Raised before requestRebind() runs and cleared by executeBindings. hasPendingBindings reads it under the same lock.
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
