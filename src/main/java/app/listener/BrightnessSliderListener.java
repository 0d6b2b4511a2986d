/*
 * Applies a Material slider's value as the window's screen brightness for one of two fragments,
 * chosen by a type code. onValueChange always hands off to applyBrightness. Type 0 treats the
 * owner as a LampFragment and stores the value in LampFragment's static savedBrightness. Any other
 * type treats it as a ProfileFragment and stores it in that fragment's own brightness field.
 */
package app.listener;

import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;
import com.sytator.tablelamp.ui.lamp.LampFragment;
import com.sytator.tablelamp.ui.profile.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseFragment;

public final class BrightnessSliderListener implements Slider.OnChangeListener {

    public final int type;
    /**
     * Held as Object and cast per type, so an owner that does not match its type fails with
     * ClassCastException on the first change.
     */
    public final Object owner;

    public BrightnessSliderListener(BaseFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (type) {
            default:
                applyBrightness(slider, value, fromUser);
        }
    }

    public final void applyBrightness(Slider slider, float value, boolean fromUser) {
        switch (type) {
            case 0:
                Fragment fragment = (LampFragment) this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "slider");
                LampFragment.savedBrightness = (int) value;
                WindowManager.LayoutParams layoutParams = fragment.requireActivity().getWindow().getAttributes();
                // A slider value of 75.6 truncates to 75 and gives 0.75. The attributes object is
                // only a copy until setAttributes hands it back to the window.
                layoutParams.screenBrightness = LampFragment.savedBrightness / 100f;
                fragment.requireActivity().getWindow().setAttributes(layoutParams);
                break;
            default:
                ProfileFragment profileFragment = (ProfileFragment) this.owner;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullParameter(slider, "slider");
                profileFragment.brightness = (int) value;
                WindowManager.LayoutParams layoutParams1 = profileFragment.requireActivity().getWindow().getAttributes();

                layoutParams1.screenBrightness = profileFragment.brightness / 100f;
                profileFragment.requireActivity().getWindow().setAttributes(layoutParams1);
        }
    }
}
