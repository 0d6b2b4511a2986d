package lambdas;

import androidx.lifecycle.Observer;

import com.sytator.tablelamp.ui.lamp.LampFragment;

/**
 * The lamp's observer of the app's live data: it plays the sound that was picked on the sound
 * screen.
 */
public final class SoundObserver implements Observer<Object> {
    public final LampFragment fragment;

    public SoundObserver(LampFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        fragment.playSound((Integer) value);
    }
}
