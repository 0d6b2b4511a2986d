/*
 * Handles the profile screen's toolbar clicks, acting only on action_add. It inflates the profile
 * bottom sheet and fills its icon, timer label, colour and brightness from the fragment's fields.
 * It then wires each of these views to a listener that acts on the fragment. The save button gets
 * the title field, the fragment and the sheet, so saving can read the typed name.
 */
package listeners;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.listener.BrightnessSliderListener;
import app.profile.listeners.ProfileOptionDialogOpener;
import app.profile.listeners.TitleSaveClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.sytator.tablelamp.R;
import com.sytator.tablelamp.ui.profile.ProfileFragment;

/**
 * The profile screen's toolbar menu listener: the add item opens the bottom sheet that makes a new
 * profile from the fragment's current choices.
 */
public final class ToolbarMenuItemListener implements Toolbar.OnMenuItemClickListener {
    public final ProfileFragment fragment;

    public ToolbarMenuItemListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.action_add) {
            // false leaves every other menu item unhandled for other listeners.
            return false;
        }
        BottomSheetDialog sheet = new BottomSheetDialog(fragment.requireContext());
        // Inflated with no parent, because the sheet takes the view through setContentView.
        View view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_bottom_sheet_profile, null, false);
        ImageView icon = view.findViewById(R.id.img_icon);
        TextView timer = view.findViewById(R.id.txt_timer);
        View color = view.findViewById(R.id.view_color);
        Slider brightness = view.findViewById(R.id.slider_brightness);
        icon.setImageResource(fragment.iconResId);
        timer.setText(fragment.timerLabel);
        color.setBackgroundColor(fragment.color);
        // fragment.brightness must lie within the slider's range and step set in the layout, since
        // Material's Slider rejects other values.
        brightness.setValue(fragment.brightness);
        // One opener class serves three views, told apart by its third argument: 0 with the icon,
        // 1 with the timer, 2 with the colour.
        icon.setOnClickListener(new ProfileOptionDialogOpener(fragment, icon, 0));
        timer.setOnClickListener(new ProfileOptionDialogOpener(fragment, timer, 1));
        color.setOnClickListener(new ProfileOptionDialogOpener(fragment, color, 2));
        brightness.addOnChangeListener(new BrightnessSliderListener(fragment, 1));
        TextInputEditText title = view.findViewById(R.id.edt_title);
        view.findViewById(R.id.btn_save).setOnClickListener(new TitleSaveClickListener(title, fragment, sheet));
        sheet.setContentView(view);
        sheet.show();
        // true marks the click as consumed.
        return true;
    }
}
