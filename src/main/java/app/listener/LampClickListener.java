/*
 * Runs one of four actions on a lamp screen when a view is clicked, chosen by the type code. Type
 * 0 shows or hides the control panels together with the system bars. Type 1 builds and shows a
 * timer dialog whose OK handler starts the countdown on the fragment. Type 2 navigates to the
 * sound screen, and any other type navigates to the profile screen.
 */
package app.listener;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.sytator.tablelamp.R;
import com.sytator.tablelamp.ui.lamp.LampFragment;

import app.databinding.SettingsBaseBinding;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class LampClickListener implements View.OnClickListener {

    public final int type;
    public final LampFragment fragment;

    public LampClickListener(LampFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                final SettingsBaseBinding binding = fragment.binding;
                // The Kotlin helper always throws, so type 0 requires the fragment's binding to be
                // set before the first click.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final View colorPicker = binding.colorPricker;
                Intrinsics.checkNotNullExpressionValue(colorPicker, "binding.colorPricker");
                // The colour picker's visibility decides the direction, and the two containers
                // follow it. If it is GONE or INVISIBLE, all three panels are shown.
                if (colorPicker.getVisibility() == View.VISIBLE) {
                    colorPicker.setVisibility(View.GONE);
                    binding.containerSickBar.setVisibility(View.GONE);
                    binding.containerButtons.setVisibility(View.GONE);
                    fragment.hideSystemUi();
                } else {
                    colorPicker.setVisibility(View.VISIBLE);
                    binding.containerSickBar.setVisibility(View.VISIBLE);
                    binding.containerButtons.setVisibility(View.VISIBLE);
                    // If no insets controller is available, the panels still appear but the system
                    // bars are left as they are. With BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE,
                    // swipes can reveal the bars temporarily.
                    final WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(fragment.requireActivity().getWindow().getDecorView());
                    if (controller != null) {
                        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                        controller.show(WindowInsetsCompat.Type.systemBars());
                    }
                }
            }
            break;
            case 1: {
                // Inflated without a parent; the dialog's setView below attaches it.
                View timerDialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_diralog_tracker, null, false);
                RadioButton noTimerButton = timerDialogView.findViewById(R.id.rb_1);
                RadioButton thirtyMinuteButton = timerDialogView.findViewById(R.id.rb_2);
                RadioButton hourButton = timerDialogView.findViewById(R.id.rb_3);
                RadioButton twoHourButton = timerDialogView.findViewById(R.id.rb_4);
                EditText edtHour = timerDialogView.findViewById(R.id.edt_hour);
                EditText edtMinute = timerDialogView.findViewById(R.id.edt_minute);
                // Each listener gets its own button first and the other three after it. Checking
                // any one of the four therefore unchecks the rest, which makes them one exclusive
                // choice.
                noTimerButton.setOnClickListener(new RadioGroupListener(noTimerButton, thirtyMinuteButton, hourButton, twoHourButton, 0));
                thirtyMinuteButton.setOnClickListener(new RadioGroupListener(thirtyMinuteButton, noTimerButton, hourButton, twoHourButton, 1));
                hourButton.setOnClickListener(new RadioGroupListener(hourButton, noTimerButton, thirtyMinuteButton, twoHourButton, 2));
                twoHourButton.setOnClickListener(new RadioGroupListener(twoHourButton, noTimerButton, thirtyMinuteButton, hourButton, 3));
                Intrinsics.checkNotNullExpressionValue(edtHour, "edtHour");
                edtHour.addTextChangedListener(new TimerFieldWatcher(noTimerButton, thirtyMinuteButton, hourButton, twoHourButton));
                Intrinsics.checkNotNullExpressionValue(edtMinute, "edtMinute");
                edtMinute.addTextChangedListener(new TimerFieldWatcher(noTimerButton, thirtyMinuteButton, hourButton, twoHourButton));
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext());
                builder.setView(timerDialogView);
                builder.setTitle("Set Timer");
                // The buttons and fields are read only when OK is pressed. The listener then
                // cancels any running fragment timer and starts a new one unless the choice is "no
                // timer" or zero.
                TimerDialogOkListener okListener = new TimerDialogOkListener(noTimerButton, thirtyMinuteButton, hourButton, twoHourButton, edtHour, edtMinute, fragment);
                builder.setPositiveButton("OK", okListener);
                // Shared static instance that only dismisses the dialog.
                DismissListener cancelListener = DismissListener.lampTimerDismissListener;
                builder.setNegativeButton("Cancel", cancelListener);
                builder.show();
            }
            break;
            case 2: {
                // findNavController throws IllegalStateException unless the fragment sits inside a
                // NavHostFragment.
                NavHostFragment.findNavController(fragment).navigate(R.id.soundFragment);
            }
            break;
            // Every type other than 0, 1 and 2 lands here.
            default: {
                NavHostFragment.findNavController(fragment).navigate(R.id.profileFragment);
            }
            break;

        }
    }
}
