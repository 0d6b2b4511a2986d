package app.profile.listeners;

import app.model.ProfileItem;

import com.sytator.tablelamp.ui.lamp.LampFragment;
import com.sytator.tablelamp.ui.profile.ProfileFragment;

/**
 * Handles a tap on the profile list, where the int argument is the tapped position.
 */
public final class ProfileItemClickHandler extends ia.f_2 implements ha.l {
    public final ProfileFragment fragment;

    public ProfileItemClickHandler(ProfileFragment pvt) {
        super(1);
        this.fragment = pvt;
    }

    // Applies the clicked profile to the lamp screen and returns to it
    @Override
    public Object i(Object i) {
        int position = ((Number) i).intValue();
        // Positions index profileItems directly, and entry 0 is the default profile. A position
        // outside the list throws.
        ProfileItem item = this.fragment.profileItems.get(position);
        // The lamp settings are written to the static fields before the back navigation, so they
        // are already set when this screen is left.
        LampFragment.isProfileSelected = true;
        LampFragment.selectedBrightness = item.brightness;
        LampFragment.selectedColor = item.color;
        LampFragment.selectedSound = item.sound;
        LampFragment.selectedTimer = item.timer;
        this.fragment.U().onBackPressed();
        return y9.i_2.a;
    }
}
