package app.profile.listeners;

import android.view.View;

import com.sytator.tablelamp.R;
import com.sytator.tablelamp.ui.profile.ProfileFragment;

import java.util.List;

/**
 * One listener per icon view. All of them share a single selection object, which they overwrite
 * with their drawable id, and the same view list used for highlighting.
 */
public final class IconSelectClickListener implements View.OnClickListener {
    // Selects which drawable this icon stands for
    public final int mode;
    public final ia.k_2 selection;
    public final List views;

    public IconSelectClickListener(ia.k_2 iconChoice, List list, int i) {
        this.mode = i;
        this.selection = iconChoice;
        this.views = list;
    }

    @Override
    public final void onClick(View view) {
        // The mode values are the ones assigned by ProfileOptionDialogOpener. Mode 11, and any
        // other value not listed, falls to ic_air.
        switch (this.mode) {
            case 0:
                this.selection.m = R.drawable.ic_sleep;
                // The highlight is updated on every tap, so the visible mark always matches the
                // stored id.
                ProfileFragment.highlightSelectedIcon(this.views, view);
                return;
            case 1:
                this.selection.m = R.drawable.ic_music;
                ProfileFragment.highlightSelectedIcon(this.views, view);
                return;
            case 2:
                this.selection.m = R.drawable.ic_moon;
                ProfileFragment.highlightSelectedIcon(this.views, view);
                return;
            case 3:
                this.selection.m = R.drawable.ic_book;
                ProfileFragment.highlightSelectedIcon(this.views, view);
                return;
            case 4:
                this.selection.m = R.drawable.ic_romance_2;
                ProfileFragment.highlightSelectedIcon(this.views, view);
                return;
            case 5:
                this.selection.m = R.drawable.ic_baby;
                ProfileFragment.highlightSelectedIcon(this.views, view);
                return;
            case 6:
                this.selection.m = R.drawable.ic_yoga;
                ProfileFragment.highlightSelectedIcon(this.views, view);
                return;
            case 7:
                this.selection.m = R.drawable.ic_home;
                ProfileFragment.highlightSelectedIcon(this.views, view);
                return;
            case 8:
                this.selection.m = R.drawable.ic_rain;
                ProfileFragment.highlightSelectedIcon(this.views, view);
                return;
            case 9:
                this.selection.m = R.drawable.ic_road;
                ProfileFragment.highlightSelectedIcon(this.views, view);
                return;
            case 10:
                this.selection.m = R.drawable.water_wave;
                ProfileFragment.highlightSelectedIcon(this.views, view);
                return;
            default:
                this.selection.m = R.drawable.ic_air;
                ProfileFragment.highlightSelectedIcon(this.views, view);
                return;
        }
    }
}
