/*
 * OK handler for the timer dialog. It derives a duration in milliseconds and a label from the
 * checked preset, or from the hour and minute fields. It writes both values to the fragment and
 * shows the label on timerLabel if one was given. The presets are checked in the order infinite,
 * 30 minutes, one hour; the custom fields are used only when the two-hour button is also
 * unchecked.
 */
package app.profile.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sytator.tablelamp.ui.profile.ProfileFragment;

import kotlin.text.StringsKt;

public final class TimerPickerListener implements DialogInterface.OnClickListener {
    public final RadioButton infiniteRadio;
    public final ProfileFragment fragment;
    public final RadioButton halfHourRadio;
    public final RadioButton oneHourRadio;
    public final RadioButton twoHourRadio;
    public final EditText hoursInput;
    public final EditText minutesInput;
    public final TextView timerLabel;

    public TimerPickerListener(RadioButton infiniteRadio, ProfileFragment fragment,
            RadioButton halfHourRadio, RadioButton oneHourRadio, RadioButton twoHourRadio,
            EditText hoursInput, EditText minutesInput, TextView timerLabel) {
        this.infiniteRadio = infiniteRadio;
        this.fragment = fragment;
        this.halfHourRadio = halfHourRadio;
        this.oneHourRadio = oneHourRadio;
        this.twoHourRadio = twoHourRadio;
        this.hoursInput = hoursInput;
        this.minutesInput = minutesInput;
        this.timerLabel = timerLabel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (infiniteRadio.isChecked()) {
            // 1L serves as the Infinite value, matching the default profile's time.
            fragment.timerDuration = 1L;
            fragment.timerLabel = "Infinite";
        } else if (halfHourRadio.isChecked()) {
            // 30 × 60 × 1000 = 1800000 ms.
            fragment.timerDuration = 1800000L;
            fragment.timerLabel = "30 minutes";
        } else if (oneHourRadio.isChecked()) {
            fragment.timerDuration = 3600000L;
            fragment.timerLabel = "1 Hour";
        } else if (!twoHourRadio.isChecked()) {
            // Custom duration from the hour and minute fields
            int minutes = 0;
            int hours;
            String customLabel;
            // An empty field counts as 0 and adds nothing to the label. Non-numeric text makes
            // parseInt throw NumberFormatException.
            if (hoursInput.getText().toString().length() > 0) {
                // Trimming and then removing inner spaces means "1 5" parses as 15.
                hours = Integer.parseInt(StringsKt.replace(StringsKt.trim((CharSequence) hoursInput.getText().toString()).toString(), " ", "", false));
                customLabel = "" + hours + " Hour";
            } else {
                hours = 0;
                customLabel = "";
            }
            if (minutesInput.getText().toString().length() > 0) {
                minutes = Integer.parseInt(StringsKt.replace(StringsKt.trim((CharSequence) minutesInput.getText().toString()).toString(), " ", "", false));
                // The minutes text is appended directly after the hours text. For example, 1 and
                // 30 give "1 Hour30 Minutes", and two empty fields give an empty label.
                customLabel = customLabel + minutes + " Minutes";
            }
            fragment.timerLabel = customLabel;
            // For example, 2 hours and 15 minutes give 15 × 60000 + 2 × 3600000 = 8100000 ms. Both
            // fields empty gives 0.
            fragment.timerDuration = minutes * 60 * 1000L + hours * 60 * 60 * 1000L;
        } else {
            fragment.timerDuration = 7200000L;
            fragment.timerLabel = "2 Hour";
        }
        // The fragment fields are set even when there is no label view to update.
        if (timerLabel != null) {
            timerLabel.setText(fragment.timerLabel);
        }
        dialogInterface.dismiss();
    }
}
