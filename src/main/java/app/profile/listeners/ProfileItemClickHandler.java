package app.profile.listeners;

import app.model.ProfileItem;

import com.sytator.tablelamp.ui.lamp.LampFragment;
import com.sytator.tablelamp.ui.profile.ProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Handles a tap on the profile list, where the int argument is the tapped position.
 */
public final class ProfileItemClickHandler extends Lambda implements Function1 {
    public final ProfileFragment fragment;

    public ProfileItemClickHandler(ProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    // Applies the clicked profile to the lamp screen and returns to it
    @Override
    public Object invoke(Object i) {
        int position = ((Number) i).intValue();
        // Positions index profiles directly, and entry 0 is the default profile. A position
        // outside the list throws.
        ProfileItem item = this.fragment.profiles.get(position);
        // The lamp settings are written to the static fields before the back navigation, so they
        // are already set when this screen is left.
        LampFragment.restoreState = true;
        LampFragment.savedBrightness = item.brightness;
        LampFragment.savedColor = item.colorId;
        LampFragment.savedSound = item.soundResId;
        LampFragment.timerMillis = item.time;
        this.fragment.requireActivity().onBackPressed();
        return Unit.INSTANCE;
    }
}
