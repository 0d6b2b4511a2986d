package util;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

/** Shows the top toolbar, which the lamp screen hides. */
public final class ToolbarHelper {
    private ToolbarHelper() {
    }

    public static void setup(MaterialToolbar toolbar) {
        toolbar.setVisibility(View.VISIBLE);
    }
}
