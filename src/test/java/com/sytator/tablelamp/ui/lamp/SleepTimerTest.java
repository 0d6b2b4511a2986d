/*
 * Tests the sleep timer started from the lamp's tracker button. The timer dialog offers fixed
 * choices plus hour and minute fields, and its OK starts a countdown that shows a toast and
 * finishes the activity when time runs out. The helpers open the dialog, pick a choice, press OK
 * and advance the main looper's clock. The tests cover the rb_2 choice ending after 30 minutes, a
 * custom length replacing a running countdown, choices and fields excluding each other, and cancel
 * or no timer starting nothing. They also check that no timer, or destroying the activity, stops a
 * countdown that is already running.
 */
package com.sytator.tablelamp.ui.lamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.appcompat.app.AlertDialog;
import com.sytator.tablelamp.R;
import com.sytator.tablelamp.StartAppTest;
import com.sytator.tablelamp.ui.main.LampActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {
    private ActivityController<LampActivity> app;
    private LampActivity activity;

    private LampFragment startLamp() {
        app = StartAppTest.launch();
        activity = app.get();
        return (LampFragment) StartAppTest.shownScreen(activity);
    }

    private static AlertDialog openDialog(LampFragment lamp) {
        lamp.binding.tracker.performClick();
        // Robolectric records the latest shown dialog, so the click must have shown the dialog
        // before this line runs.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs anything the OK handler posted to the main looper before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the timer dialog, picks one of its choices and presses OK. */
    private static void choose(LampFragment lamp, int choice) {
        AlertDialog dialog = openDialog(lamp);
        dialog.findViewById(choice).performClick();
        ok(dialog);
    }

    /** Moves the clock on a second at a time, as the countdown's ticks come. */
    private static void wait(Duration time) {
        // The clock moves in steps of at most 1000 ms; 29 minutes takes 1740 steps, and any
        // remainder under a second would be its own last step.
        for (long left = time.toMillis(); left > 0; left -= 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(left, 1000)));
        }
    }

    @Test
    public void thirtyMinutesLaterTheAppSaysGoodbyeAndCloses() {
        LampFragment lamp = startLamp();
        choose(lamp, R.id.rb_2);
        // After 29 minutes the 30-minute countdown must still be running; one more minute must end
        // it.
        wait(Duration.ofMinutes(29));
        assertFalse(activity.isFinishing());
        wait(Duration.ofMinutes(1));
        assertEquals("GoodBay!!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCustomLengthReplacesTheRunningCountdown() {
        LampFragment lamp = startLamp();
        choose(lamp, R.id.rb_2);
        AlertDialog second = openDialog(lamp);
        ((EditText) second.findViewById(R.id.edt_hour)).setText(" 1 ");
        ((EditText) second.findViewById(R.id.edt_minute)).setText(" 3 0 ");
        // The fields hold padded text, yet " 1 " and " 3 0 " must be read as 1 hour and 30
        // minutes.
        ok(second);
        // The timer's private length field is read by reflection: 1 h 30 min is 90 × 60,000 =
        // 5,400,000 ms.
        assertEquals(5_400_000L, (long) ReflectionHelpers.getField(lamp.timer, "mMillisInFuture"));
        // Lasting 89 minutes without finishing also shows the earlier 30-minute countdown was
        // replaced rather than left running.
        wait(Duration.ofMinutes(89));
        assertFalse(activity.isFinishing());
        wait(Duration.ofMinutes(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theChoicesAndTheFieldsExcludeEachOther() {
        AlertDialog dialog = openDialog(startLamp());
        RadioButton[] choices = {dialog.findViewById(R.id.rb_1), dialog.findViewById(R.id.rb_2),
            dialog.findViewById(R.id.rb_3), dialog.findViewById(R.id.rb_4)};
        assertEquals("No timer", choices[0].getText());
        for (RadioButton choice : choices) {
            choice.performClick();
            for (RadioButton other : choices) {
                // After each click, only the clicked button is checked, so the four act as one
                // exclusive group.
                assertEquals(other == choice, other.isChecked());
            }
        }
        ((EditText) dialog.findViewById(R.id.edt_minute)).setText("5");
        // Typing a minute value must clear every choice, so a field and a choice are never both
        // set.
        for (RadioButton choice : choices) {
            assertFalse(choice.isChecked());
        }
    }

    @Test
    public void cancelAndNoTimerStartNothing() {
        LampFragment lamp = startLamp();
        AlertDialog dialog = openDialog(lamp);
        dialog.findViewById(R.id.rb_2).performClick();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel closes the dialog; the later no-timer choice must leave the timer field null.
        assertFalse(dialog.isShowing());
        choose(lamp, R.id.rb_1);
        assertNull(lamp.timer);
    }

    @Test
    public void noTimerAndLeavingTheAppStopTheRunningCountdown() {
        LampFragment lamp = startLamp();
        choose(lamp, R.id.rb_2);
        choose(lamp, R.id.rb_1);
        // A full 30 minutes after choosing no timer, the activity must still be running.
        wait(Duration.ofMinutes(30));
        assertFalse(activity.isFinishing());
        choose(lamp, R.id.rb_2);
        // Destroying the activity while a countdown runs must stop the countdown, so no toast ever
        // appears.
        app.pause().stop().destroy();
        wait(Duration.ofMinutes(30));
        assertNull(ShadowToast.getLatestToast());
    }
}
