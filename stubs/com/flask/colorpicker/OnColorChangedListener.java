// Stand-in for the colour picker library, which no registry serves: see README.
package com.flask.colorpicker;

/** Told the colour that a ColorPickerView picked. */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
