package lambdas;

import androidx.lifecycle.Observer;

import com.sytator.tablelamp.ui.lamp.LampFragment;

/**
 * An observer of the app's live data, named by its index. The lamp's, 24, plays the sound that was
 * picked on the sound screen.
 */
public final class IndexedLambda implements Observer<Object> {
    public final Object owner;
    public final int index;

    public IndexedLambda(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onChanged(Object value) {
        ((LampFragment) owner).playSound((Integer) value);
    }
}
