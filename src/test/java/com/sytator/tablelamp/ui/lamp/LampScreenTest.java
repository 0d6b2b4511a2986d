/*
 * Drives the lamp screen through its views and checks what it does to the window. It covers colour
 * from a touch on the picker, brightness from the slider, and a tap that hides the controls and
 * the system bars. It also checks the keep-screen-on and draw-behind-bars flags, which must hold
 * only while the lamp shows, navigation to the sound and profile screens, and the banner ad's
 * lifetime. Each test starts a fresh activity through StartAppTest.launch and keeps the
 * controller, so it can later drive the activity to destroy. The lamp helper idles the main looper
 * before reading the shown fragment, so pending navigation has finished first.
 */
package com.sytator.tablelamp.ui.lamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import androidx.fragment.app.Fragment;
import com.flask.colorpicker.ColorPickerView;
import com.sytator.tablelamp.StartAppTest;
import com.sytator.tablelamp.ui.main.LampActivity;
import com.sytator.tablelamp.ui.profile.ProfileFragment;
import com.sytator.tablelamp.ui.sound.SoundFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LampScreenTest {
    /**
     * These are the three window flags expected while the lamp shows; tests mask them together
     * with FLAG_KEEP_SCREEN_ON and compare all four at once.
     */
    private static final int BEHIND_BARS = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

    /**
     * Set by start so that a test can later step the activity through pause, stop and destroy.
     */
    private ActivityController<LampActivity> controller;

    private LampActivity start() {
        controller = StartAppTest.launch();
        return controller.get();
    }

    private static LampFragment lamp(LampActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (LampFragment) StartAppTest.shownScreen(activity);
    }

    /**
     * Sends a down and an up at the same point with the same time stamps, which is a tap with no
     * movement.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static boolean barsVisible(LampActivity activity) {
        // This reads the types the window requested to be visible, not what is drawn; the bars
        // count as visible only if every system-bar type bit is set.
        int types = activity.getWindow().getInsetsController().getRequestedVisibleTypes();
        return (types & WindowInsets.Type.systemBars()) == WindowInsets.Type.systemBars();
    }

    @Test
    public void aPickedColourPaintsTheLamp() {
        LampFragment lamp = lamp(start());
        ColorPickerView picker = lamp.binding.colorPricker;
        // The touch point is 90% across and halfway down the picker; the colour there must be
        // strongly red with little blue.
        float x = picker.getWidth() * 0.9f;
        float y = picker.getHeight() * 0.5f;
        touch(picker, x, y);
        int color = ((ColorDrawable) lamp.binding.mainLayout.getBackground()).getColor();
        // The background must equal the picker's colour at exactly the touched point.
        assertEquals(picker.colorAt(x, y), color);
        // In the ARGB int, red is bits 16 to 23 and blue is bits 0 to 7, so red must exceed 0xC0
        // and blue stay below 0x80.
        assertTrue((color & 0xFF0000) >> 16 > 0xC0 && (color & 0xFF) < 0x80);
    }

    @Test
    public void theSliderSetsTheWindowsBrightness() {
        LampActivity activity = start();
        lamp(activity).binding.brightSeekBar.setValue(40f);
        // The slider's 0 to 100 value becomes a 0 to 1 window brightness, so 40 gives 0.4, and the
        // same 40 is kept in the static savedBrightness.
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(40, LampFragment.savedBrightness);
    }

    @Test
    public void tappingTheLampHidesAndShowsItsControlsAndTheBars() {
        LampActivity activity = start();
        LampFragment lamp = lamp(activity);
        View[] controls = {lamp.binding.colorPricker, lamp.binding.containerSickBar, lamp.binding.containerButtons};
        // The first click must hide all three control groups and request the bars hidden; the
        // second click must restore both.
        lamp.binding.mainLayout.performClick();
        for (View view : controls) {
            assertEquals(View.GONE, view.getVisibility());
        }
        assertFalse(barsVisible(activity));
        lamp.binding.mainLayout.performClick();
        for (View view : controls) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        assertTrue(barsVisible(activity));
    }

    @Test
    public void onlyTheLampKeepsTheScreenOnAndDrawsBehindTheBars() {
        LampActivity activity = start();
        String[] titles = {"Sounds", "Profile"};
        for (int i = 0; i < 2; i++) {
            // The binding is fetched again through lamp each round, which idles first, because the
            // previous round navigated away and back.
            View card = i == 0 ? lamp(activity).binding.music : lamp(activity).binding.profile;
            int flags = activity.getWindow().getAttributes().flags;
            // While the lamp shows, all four flags must be set and the toolbar must be gone.
            assertEquals(BEHIND_BARS | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    flags & (BEHIND_BARS | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
            assertEquals(View.GONE, activity.binding.toolbar.getVisibility());

            card.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            flags = activity.getWindow().getAttributes().flags;
            // Once another screen shows, none of the four flags may remain, and the toolbar must
            // be visible with that screen's title and an up icon.
            assertEquals(0, flags & (BEHIND_BARS | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
            assertTrue(activity.binding.toolbar.isShown());
            assertEquals(titles[i], activity.binding.toolbar.getTitle());
            assertTrue(activity.binding.toolbar.getNavigationIcon() != null);

            // The first round leaves through the toolbar's home item and the second through the
            // back dispatcher, so both ways back are covered.
            if (i == 0) {
                activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            } else {
                activity.getOnBackPressedDispatcher().onBackPressed();
            }
            lamp(activity);
        }
        // After both round trips, the lamp's flags and hidden toolbar must be back as they were at
        // start.
        int flags = activity.getWindow().getAttributes().flags;
        assertEquals(BEHIND_BARS | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                flags & (BEHIND_BARS | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON));
        assertEquals(View.GONE, activity.binding.toolbar.getVisibility());
    }

    @Test
    public void theCardsOpenTheSoundAndProfileScreens() {
        LampActivity activity = start();
        lamp(activity).binding.music.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = StartAppTest.shownScreen(activity);
        assertTrue(screen instanceof SoundFragment);
        activity.getOnBackPressedDispatcher().onBackPressed();
        lamp(activity).binding.profile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartAppTest.shownScreen(activity) instanceof ProfileFragment);
    }

    @Test
    public void theBannerIsDestroyedWithTheLampAndTheInterstitialsAnswerIsHandled() {
        LampActivity activity = start();
        LampFragment lamp = lamp(activity);
        assertEquals(lamp.bannerAd, lamp.binding.bannerContainer.getChildAt(0));
        // Exactly one log line under the facebook_Ads== tag is expected once the lamp has started.
        assertEquals(1, ShadowLog.getLogsForTag("facebook_Ads==").size());
        // Stepping the controller through to destroy must destroy the banner the fragment holds.
        controller.pause().stop().destroy();
        assertTrue(lamp.bannerAd.isDestroyed());
    }
}
