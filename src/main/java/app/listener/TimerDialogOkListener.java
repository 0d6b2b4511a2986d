package app.listener;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.RadioButton;

import com.sytator.tablelamp.ui.lamp.LampFragment;

import kotlin.text.StringsKt;

/**
 * Turns the timer dialog's choice into a countdown on the fragment when OK is pressed. The radio
 * buttons are checked in order, and the first checked one wins.
 */
public final class TimerDialogOkListener implements DialogInterface.OnClickListener {

    public final RadioButton noTimerButton;
    public final RadioButton thirtyMinuteButton;
    public final RadioButton hourButton;
    public final RadioButton twoHourButton;
    public final EditText hourInput;
    public final EditText minuteInput;
    public final LampFragment fragment;

    public TimerDialogOkListener(RadioButton noTimerButton, RadioButton thirtyMinuteButton, RadioButton hourButton, RadioButton twoHourButton, EditText hourInput, EditText minuteInput, LampFragment fragment) {
        this.noTimerButton = noTimerButton;
        this.thirtyMinuteButton = thirtyMinuteButton;
        this.hourButton = hourButton;
        this.twoHourButton = twoHourButton;
        this.hourInput = hourInput;
        this.minuteInput = minuteInput;
        this.fragment = fragment;
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     *
     * @param dialog The dialog that received the click.
     * @param which  The button that was clicked.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int minutes = 0;
        int hours = 0;
        long timer = 0L;
        // A value of 1 ms means that no timer is started
        if (noTimerButton.isChecked()) {
            timer = 1L;
        } else if (thirtyMinuteButton.isChecked()) {
            timer = 1800000L;
        } else if (hourButton.isChecked()) {
            timer = 3600000L;
        } else if (twoHourButton.isChecked()) {
            timer = 7200000L;
        } else {
            // An empty field stays 0. Spaces are stripped before parsing, so " 1 5 " reads as 15,
            // while any other non-digit text throws NumberFormatException.
            if (hourInput.getText().toString().length() > 0) {
                hours = Integer.parseInt(StringsKt.replace(StringsKt.trim((CharSequence) hourInput.getText().toString()).toString(), " ", "", false));
            }
            if (minuteInput.getText().toString().length() > 0) {
                minutes = Integer.parseInt(StringsKt.replace(StringsKt.trim((CharSequence) minuteInput.getText().toString()).toString(), " ", "", false));
            }
            // 1 hour and 30 minutes gives 3600000 + 1800000 = 5400000 ms. The sum is built in long.
            timer = (minutes * 60 * 1000L) + (hours * 60 * 60 * 1000L);
        }
        // Any running timer is cancelled, so only one countdown is live. No timer, or two empty
        // fields (0 ms), starts none.
        CountDownTimer countDownTimer = fragment.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (timer > 1) {
            fragment.timer = new ExitCountDownTimer(timer, fragment);
            fragment.timer.start();
        }
        dialog.dismiss();
    }
}
