/*
 * OK-button handler shared by the icon and color dialogs. The constructor used fixes the mode. On
 * click it copies the shared selection into fragment.iconResId or fragment.color, updates the
 * target view if one was given, and dismisses the dialog.
 */
package app.profile.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.sytator.tablelamp.ui.profile.ProfileFragment;

import kotlin.jvm.internal.Ref;

public final class ProfileOptionListener implements DialogInterface.OnClickListener {
    // 0 = icon picker confirmation, 1 = color picker confirmation
    public final int mode;
    /**
     * An ImageView in icon mode and a plain View in color mode, matching the cast in onClick.
     */
    public final Object target;
    public final Ref.IntRef selection;
    public final ProfileFragment fragment;

    public ProfileOptionListener(View target, Ref.IntRef selection, ProfileFragment fragment) {
        this.mode = 1;
        this.target = target;
        this.selection = selection;
        this.fragment = fragment;
    }

    public ProfileOptionListener(ProfileFragment fragment, Ref.IntRef selection, ImageView target) {
        this.mode = 0;
        this.fragment = fragment;
        this.selection = selection;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The constructors only ever produce mode 0 or 1, so default is the color case.
        switch (this.mode) {
            case 0: {
                ImageView imageView = (ImageView) this.target;
                // The fragment field is updated even when there is no target view to redraw.
                fragment.iconResId = selection.element;
                if (imageView != null) {
                    imageView.setImageDrawable(fragment.requireContext().getDrawable(selection.element));
                }
                dialogInterface.dismiss();
                return;
            }
            default: {
                View view = (View) this.target;
                if (view != null) {
                    view.setBackgroundColor(selection.element);
                }
                // The color is stored after the view update; both use the same selection value.
                fragment.color = selection.element;
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
