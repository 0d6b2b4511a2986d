/*
 * Click listener that opens one of three Material dialogs for editing a profile's icon, timer or
 * color, chosen by mode. Each dialog inflates its layout and wires its child views to listeners
 * that hold the in-progress choice, either a Ref.IntRef or the radio buttons and text fields. It
 * then gives that same state to the OK-button listener, which writes the result to the fragment
 * and to the anchor view. The anchor is cast to the type each dialog expects, so the mode must
 * match the anchor that was passed in.
 */
package app.profile.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.listener.ColorChangeListener;
import app.listener.DismissListener;
import app.listener.TimerFieldWatcher;
import app.listener.RadioGroupListener;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sytator.tablelamp.R;
import com.sytator.tablelamp.ui.profile.ProfileFragment;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref;

public final class ProfileOptionDialogOpener implements View.OnClickListener {
    // 0 = icon dialog, 1 = timer dialog, otherwise color dialog
    public final int mode;
    public final ProfileFragment fragment;
    /**
     * Stored as Object and cast per mode: ImageView for icons, TextView for the timer, View for
     * color. A mismatched type throws ClassCastException on click. A null anchor passes the cast,
     * and the OK listeners check for it.
     */
    public final Object anchorView;

    public ProfileOptionDialogOpener(ProfileFragment fragment, View anchorView, int mode) {
        this.mode = mode;

        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public final void onClick(View view) {
        // Mode 2, or any value other than 0 and 1, opens the color dialog.
        switch (this.mode) {
            case 0:
                openIconDialog(view);
                return;
            case 1:
                openTimerDialog(view);
                return;
            default:
                openColorDialog(view);
                return;
        }
    }

    private void openIconDialog(View view) {
        ImageView iconView = (ImageView) this.anchorView;
        View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_diralog_icons, null, false);
        ImageView icon1 = dialogView.findViewById(R.id.icon1);
        ImageView icon2 = dialogView.findViewById(R.id.icon2);
        ImageView icon3 = dialogView.findViewById(R.id.icon3);
        ImageView icon4 = dialogView.findViewById(R.id.icon4);
        ImageView icon5 = dialogView.findViewById(R.id.icon5);
        ImageView icon6 = dialogView.findViewById(R.id.icon6);
        ImageView icon7 = dialogView.findViewById(R.id.icon7);
        ImageView icon8 = dialogView.findViewById(R.id.icon8);
        ImageView icon9 = dialogView.findViewById(R.id.icon9);
        ImageView icon10 = dialogView.findViewById(R.id.icon10);
        ImageView icon11 = dialogView.findViewById(R.id.icon11);
        ImageView icon12 = dialogView.findViewById(R.id.icon12);
        // The array order follows icon1 to icon12, so highlightSelected receives all twelve views.
        View[] views = new View[12];
        views[0] = icon1;
        views[1] = icon2;
        views[2] = icon3;
        views[3] = icon4;
        views[4] = icon5;
        views[5] = icon6;
        views[6] = icon7;
        views[7] = icon8;
        views[8] = icon9;
        views[9] = icon10;
        views[10] = icon11;
        views[11] = icon12;
        List list = Arrays.asList(views);
        // Holds the drawable id picked in the dialog
        Ref.IntRef choice = new Ref.IntRef();
        // Starts at ic_yoga, so pressing OK without tapping an icon applies the same icon as the
        // default profile.
        choice.element = R.drawable.ic_yoga;
        // The modes are deliberately not sequential. icon1 gets mode 0 (sleep), icon2 gets 3
        // (book), icon10 gets 11 (which falls through to ic_air), icon11 gets 1 (music) and icon12
        // gets 2 (moon). Reordering the icons in the layout means updating these numbers.
        icon1.setOnClickListener(new IconSelectClickListener(choice, list, 0));
        icon2.setOnClickListener(new IconSelectClickListener(choice, list, 3));
        icon3.setOnClickListener(new IconSelectClickListener(choice, list, 4));
        icon4.setOnClickListener(new IconSelectClickListener(choice, list, 5));
        icon5.setOnClickListener(new IconSelectClickListener(choice, list, 6));
        icon6.setOnClickListener(new IconSelectClickListener(choice, list, 7));
        icon7.setOnClickListener(new IconSelectClickListener(choice, list, 8));
        icon8.setOnClickListener(new IconSelectClickListener(choice, list, 9));
        icon9.setOnClickListener(new IconSelectClickListener(choice, list, 10));
        icon10.setOnClickListener(new IconSelectClickListener(choice, list, 11));
        icon11.setOnClickListener(new IconSelectClickListener(choice, list, 1));
        icon12.setOnClickListener(new IconSelectClickListener(choice, list, 2));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setView(dialogView);
        builder.setTitle("Set Timer");
        // The constructor that takes the fragment first selects the icon mode. It shares choice
        // with the icon listeners, so it sees the latest tap.
        ProfileOptionListener profileOptionListener = new ProfileOptionListener(fragment, choice, iconView);
        builder.setPositiveButton("OK", profileOptionListener);
        DismissListener dismissListener = DismissListener.profileIconDismissListener;
        builder.setNegativeButton("Cancel", dismissListener);
        builder.show();
    }

    private void openTimerDialog(View view) {
        TextView timerView = (TextView) this.anchorView;
        View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_diralog_tracker, null, false);
        RadioButton noTimerButton = dialogView.findViewById(R.id.rb_1);
        RadioButton thirtyMinuteButton = dialogView.findViewById(R.id.rb_2);
        RadioButton hourButton = dialogView.findViewById(R.id.rb_3);
        RadioButton twoHourButton = dialogView.findViewById(R.id.rb_4);
        EditText edtHour = dialogView.findViewById(R.id.edt_hour);
        EditText edtMinute = dialogView.findViewById(R.id.edt_minute);
        // Each RadioGroupListener gets its own button first and the other three after it.
        noTimerButton.setOnClickListener(new RadioGroupListener(noTimerButton, thirtyMinuteButton, hourButton, twoHourButton, 4));
        thirtyMinuteButton.setOnClickListener(new RadioGroupListener(thirtyMinuteButton, noTimerButton, hourButton, twoHourButton, 5));
        hourButton.setOnClickListener(new RadioGroupListener(hourButton, noTimerButton, thirtyMinuteButton, twoHourButton, 6));
        twoHourButton.setOnClickListener(new RadioGroupListener(twoHourButton, noTimerButton, thirtyMinuteButton, hourButton, 7));
        // Both text fields watch the same four buttons.
        edtHour.addTextChangedListener(new TimerFieldWatcher(noTimerButton, thirtyMinuteButton, hourButton, twoHourButton));
        edtMinute.addTextChangedListener(new TimerFieldWatcher(noTimerButton, thirtyMinuteButton, hourButton, twoHourButton));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setView(dialogView);
        builder.setTitle("Set Timer");
        // The buttons and fields are only read when OK is pressed, so whatever state they hold at
        // that moment decides the timer.
        TimerPickerListener timerPickerListener = new TimerPickerListener(noTimerButton, fragment, thirtyMinuteButton, hourButton, twoHourButton, edtHour, edtMinute, timerView);
        builder.setPositiveButton("OK", timerPickerListener);
        DismissListener dismissListener = DismissListener.profileTimerDismissListener;
        builder.setNegativeButton("Cancel", dismissListener);
        builder.show();
    }

    private void openColorDialog(View view) {
        View colorView = (View) this.anchorView;
        // Holds the color picked in the dialog
        Ref.IntRef choice = new Ref.IntRef();
        // Starts at -1, which as an ARGB int is opaque white. This value is applied if OK is
        // pressed before the picker reports any change.
        choice.element = -1;
        View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_color_diralog, null, false);
        ((ColorPickerView) dialogView.findViewById(R.id.color_pricker)).addOnColorChangedListener(new ColorChangeListener(choice, 1));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
        builder.setView(dialogView);
        builder.setTitle("Set Timer");
        // The constructor that takes the View first selects the color mode. It shares choice with
        // the ColorChangeListener.
        ProfileOptionListener profileOptionListener = new ProfileOptionListener(colorView, choice, fragment);
        builder.setPositiveButton("OK", profileOptionListener);
        DismissListener dismissListener = DismissListener.profileColorDismissListener;
        builder.setNegativeButton("Cancel", dismissListener);
        builder.show();
    }

}
