package app.listener;

import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;
import com.sytator.tablelamp.ui.lamp.LampFragment;
import com.sytator.tablelamp.ui.profile.ProfileFragment;

import runtime.KotlinIntrinsics;

import slider.SliderChangeListener;

import ui.base.BaseFragment;

/**
 * Type 0 requires a LampFragment owner and any other type a ProfileFragment; any other pairing
 * fails with ClassCastException on the first slider change.
 */
public final class BrightnessSliderListener implements SliderChangeListener {

    public final int type;
    public final Object owner;

    public BrightnessSliderListener(BaseFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        // Every type goes through applyBrightness.
        switch (type) {
            default:
                applyBrightness((Slider) slider, value, fromUser);
        }
    }

    public final void applyBrightness(Slider slider, float value, boolean fromUser) {
        switch (type) {
            case 0:
                Fragment fragment = (LampFragment) this.owner;
                KotlinIntrinsics.checkNotNullParameter(fragment, "this$0");
                KotlinIntrinsics.checkNotNullParameter(slider, "slider");
                // The slider value is taken as a percentage and truncated to int: 75.6 is stored
                // as 75.
                LampFragment.defaultBrightness = (int) value;
                WindowManager.LayoutParams layoutParams = fragment.U().getWindow().getAttributes();
                // Dividing by the float 100f keeps the fraction: 75 gives 0.75. Integer division
                // would give only 0 or 1.
                layoutParams.screenBrightness = LampFragment.defaultBrightness / 100f;
                // The attributes object must be written back for the new brightness to take effect
                // on the window.
                fragment.U().getWindow().setAttributes(layoutParams);
                break;
            default:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                KotlinIntrinsics.checkNotNullParameter(profileFragment, "this$0");
                KotlinIntrinsics.checkNotNullParameter(slider, "slider");
                profileFragment.volume = (int) value;
                WindowManager.LayoutParams layoutParams1 = profileFragment.U().getWindow().getAttributes();

                // The stored int is reused here as a fraction of 100, so 40 sets brightness 0.4.
                layoutParams1.screenBrightness = profileFragment.volume / 100f;
                profileFragment.U().getWindow().setAttributes(layoutParams1);
        }
    }
}
