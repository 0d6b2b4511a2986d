/*
 * Makes four radio buttons behave as one exclusive choice. Each button gets its own listener,
 * which holds that button as button and the other three as the rest. A click that leaves the
 * button checked unchecks the other three. The timer dialog wires these with modes 0 to 3, but the
 * mode does not change the outcome.
 */
package app.listener;

import android.view.View;
import android.widget.RadioButton;

public final class RadioGroupListener implements View.OnClickListener {

    public final RadioButton button;
    public final RadioButton firstOtherButton;
    public final RadioButton secondOtherButton;
    public final RadioButton thirdOtherButton;
    /**
     * Every case from 0 to 6 and the default run the same steps, so any int gives the same
     * behaviour.
     */
    public final int mode;

    public RadioGroupListener(RadioButton button, RadioButton firstOtherButton, RadioButton secondOtherButton, RadioButton thirdOtherButton, int mode) {
        this.mode = mode;
        this.button = button;
        this.firstOtherButton = firstOtherButton;
        this.secondOtherButton = secondOtherButton;
        this.thirdOtherButton = thirdOtherButton;
    }

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                // Guard: the others are cleared only when the clicked button ended up checked. For
                // example, clicking the hour button (mode 2) checks it and clears the no-timer,
                // thirty-minute and two-hour buttons. The other buttons are then left with only
                // the hour button checked.
                if (button.isChecked()) {
                    firstOtherButton.setChecked(false);
                    secondOtherButton.setChecked(false);
                    thirdOtherButton.setChecked(false);
                }

            }
            break;
            case 1: {
                if (button.isChecked()) {
                    firstOtherButton.setChecked(false);
                    secondOtherButton.setChecked(false);
                    thirdOtherButton.setChecked(false);
                }

            }
            break;

            case 2: {
                if (button.isChecked()) {
                    firstOtherButton.setChecked(false);
                    secondOtherButton.setChecked(false);
                    thirdOtherButton.setChecked(false);
                }

            }
            break;
            case 3: {
                if (button.isChecked()) {
                    firstOtherButton.setChecked(false);
                    secondOtherButton.setChecked(false);
                    thirdOtherButton.setChecked(false);
                }

            }
            break;
            case 4: {
                if (button.isChecked()) {
                    firstOtherButton.setChecked(false);
                    secondOtherButton.setChecked(false);
                    thirdOtherButton.setChecked(false);
                }

            }
            break;
            case 5: {
                if (button.isChecked()) {
                    firstOtherButton.setChecked(false);
                    secondOtherButton.setChecked(false);
                    thirdOtherButton.setChecked(false);
                }

            }
            break;
            case 6: {
                if (button.isChecked()) {
                    firstOtherButton.setChecked(false);
                    secondOtherButton.setChecked(false);
                    thirdOtherButton.setChecked(false);
                }

            }
            break;
            // Catches any mode outside 0 to 6, with the same effect.
            default: {
                if (button.isChecked()) {
                    firstOtherButton.setChecked(false);
                    secondOtherButton.setChecked(false);
                    thirdOtherButton.setChecked(false);
                }

            }
            break;

        }
    }
}
