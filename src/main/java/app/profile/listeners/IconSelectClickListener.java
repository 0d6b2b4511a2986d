/*
 * Click listener for one icon in the icon-picker dialog. It writes the drawable id chosen by its
 * mode into a shared Ref.IntRef, then calls ProfileFragment.highlightSelected with the clicked
 * view and the full icon list. All icons in one dialog share the same IntRef and list, so the last
 * click wins. The value is read later by the dialog's OK handler.
 */
package app.profile.listeners;

import android.view.View;

import com.sytator.tablelamp.R;
import com.sytator.tablelamp.ui.profile.ProfileFragment;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class IconSelectClickListener implements View.OnClickListener {
    // Selects which drawable this icon stands for
    public final int mode;
    /**
     * Shared box holding the picked drawable id. Every listener in the dialog writes to it, and
     * the OK handler reads its element.
     */
    public final Ref.IntRef selection;
    /**
     * Every icon view in the dialog, passed along so highlightSelected can mark the clicked one
     * among them.
     */
    public final List views;

    public IconSelectClickListener(Ref.IntRef selection, List views, int mode) {
        this.mode = mode;
        this.selection = selection;
        this.views = views;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 to 10 each map to their own drawable. Any other value falls to the default and
        // picks ic_air; for example, mode 11, which the dialog opener gives to its tenth icon.
        switch (this.mode) {
            case 0:
                // The selection is set before the highlighting in every branch, so the box is
                // updated even if highlighting changes nothing.
                this.selection.element = R.drawable.ic_sleep;
                ProfileFragment.highlightSelected(this.views, view);
                return;
            case 1:
                this.selection.element = R.drawable.ic_music;
                ProfileFragment.highlightSelected(this.views, view);
                return;
            case 2:
                this.selection.element = R.drawable.ic_moon;
                ProfileFragment.highlightSelected(this.views, view);
                return;
            case 3:
                this.selection.element = R.drawable.ic_book;
                ProfileFragment.highlightSelected(this.views, view);
                return;
            case 4:
                this.selection.element = R.drawable.ic_romance_2;
                ProfileFragment.highlightSelected(this.views, view);
                return;
            case 5:
                this.selection.element = R.drawable.ic_baby;
                ProfileFragment.highlightSelected(this.views, view);
                return;
            case 6:
                this.selection.element = R.drawable.ic_yoga;
                ProfileFragment.highlightSelected(this.views, view);
                return;
            case 7:
                this.selection.element = R.drawable.ic_home;
                ProfileFragment.highlightSelected(this.views, view);
                return;
            case 8:
                this.selection.element = R.drawable.ic_rain;
                ProfileFragment.highlightSelected(this.views, view);
                return;
            case 9:
                this.selection.element = R.drawable.ic_road;
                ProfileFragment.highlightSelected(this.views, view);
                return;
            case 10:
                this.selection.element = R.drawable.water_wave;
                ProfileFragment.highlightSelected(this.views, view);
                return;
            default:
                this.selection.element = R.drawable.ic_air;
                ProfileFragment.highlightSelected(this.views, view);
                return;
        }
    }
}
