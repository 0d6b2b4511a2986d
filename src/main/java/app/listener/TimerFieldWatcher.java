package app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.RadioButton;

/**
 * Watches the timer dialog's hour and minute fields: typing a length unchecks the four fixed
 * choices, so the fields and the choices exclude each other.
 */
public final class TimerFieldWatcher implements TextWatcher {
    public final RadioButton[] buttons;

    public TimerFieldWatcher(RadioButton first, RadioButton second, RadioButton third, RadioButton fourth) {
        this.buttons = new RadioButton[] {first, second, third, fourth};
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        for (RadioButton button : buttons) {
            button.setChecked(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
