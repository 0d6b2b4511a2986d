/*
 * Binds the colour picker layout by finding its views once, by resource id, and passing them to
 * the base class fields. The static map gives each id a slot in the array that mapBindings fills,
 * and the private constructor casts each slot to its widget type. The binding has no variables or
 * observed fields. Its only state is mDirtyFlags, which construction and invalidateAll set to 1,
 * executeBindings clears, and hasPendingBindings reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.slider.Slider;
import com.sytator.tablelamp.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class ColorPickerBinding extends ColorPickerBaseBinding {
  /**
   * Maps each view's resource id to its slot in the array built by mapBindings. Slot 0 is the
   * root, so the mapped views take slots 1 to 7.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 because field initialisers run after the super constructor returns; this class's
   * constructor then sets it to 1 before requesting a rebind.
   */
  public long mDirtyFlags = -1L;

  static {
    SparseIntArray viewIdMap = sViewsWithIds = new SparseIntArray();
    viewIdMap.put(com.sytator.tablelamp.R.id.main_layout, 1);
    viewIdMap.put(com.sytator.tablelamp.R.id.seekBar, 2);
    viewIdMap.put(com.sytator.tablelamp.R.id.btnPick, 3);
    viewIdMap.put(com.sytator.tablelamp.R.id.color_pricker, 4);
    viewIdMap.put(com.sytator.tablelamp.R.id.container_sick_bar, 5);
    viewIdMap.put(com.sytator.tablelamp.R.id.bright_seek_bar, 6);
    viewIdMap.put(com.sytator.tablelamp.R.id.btn_music, 7);
  }

  public ColorPickerBinding(DataBindingComponent bindingComponent, View root) {
    // Size 8 covers slot 0 for the root and slots 1 to 7 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ColorPickerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument is picked by slot number, not by position in the map. For example R.id.btnPick
    // has slot 3, so bindings[3] becomes btnPick. Changing a number in the static map means
    // changing the matching cast here.
    super(bindingComponent, root, 0,
        (Slider) bindings[6],
        (ImageView) bindings[7],
        (Button) bindings[3],
        (ColorPickerView) bindings[4],
        (LinearLayoutCompat) bindings[5],
        (ConstraintLayout) bindings[1],
        (CircularSeekBar) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view under the R.id.dataBinding key, so later lookups on the
    // same root find it.
    root.setTag(R.id.dataBinding, this);
    // Under the same lock as executeBindings and hasPendingBindings, so a reader on another thread sees either
    // 0x1 or 0.
    synchronized(this) {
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
