package app.listener;

import com.flask.colorpicker.OnColorChangedListener;
import com.sytator.tablelamp.ui.lamp.LampFragment;

import kotlin.jvm.internal.Ref;

/**
 * Type 0 paints the lamp of the LampFragment owner; type 1 keeps the colour in the owner, the
 * colour dialog's IntRef.
 */
public final class ColorChangeListener implements OnColorChangedListener {
    public final Object owner;
    public final int type;

    public ColorChangeListener(Object owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void onColorChanged(int color) {
        switch (type) {
            case 0:
                ((LampFragment) owner).binding.mainLayout.setBackgroundColor(color);
                break;
            default:
                ((Ref.IntRef) owner).element = color;
        }
    }
}
