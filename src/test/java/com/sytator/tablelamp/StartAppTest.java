/*
 * Starts the app as the launcher would and checks the first screen it shows. launch and
 * shownScreen are also used by the lamp, timer and profile tests. launch returns the controller so
 * callers can later drive the activity through its lifecycle. shownScreen reads whichever fragment
 * the navigation host currently shows. The test saves a picture of the window before any
 * assertion, so the picture exists even when an assertion fails.
 */
package com.sytator.tablelamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import app.databinding.SettingsBaseBinding;
import com.facebook.ads.AdView;
import com.sytator.tablelamp.ui.lamp.LampFragment;
import com.sytator.tablelamp.ui.main.LampActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does: MainApp, then LampActivity from the launcher intent, run to
 * resumed. Writes a picture of the window to target/lamp-start.png and prints which screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    /** Starts LampActivity from the launcher intent and runs it to resumed. */
    public static ActivityController<LampActivity> launch() {
        // The intent is the one the package manager resolves for the launcher, so the activity
        // starts with the same intent a home-screen tap would give.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<LampActivity> controller = Robolectric.buildActivity(LampActivity.class, launch).setup();
        // setup runs create, start and resume; idling afterwards runs anything those callbacks
        // posted to the main looper before the caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The fragment that the activity's navigation host shows. */
    public static Fragment shownScreen(LampActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment is the destination currently shown in the host's child
        // fragment manager.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void startsToTheLamp() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
        LampActivity activity = launch().get();

        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw produce
        // real pixels into it.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, so the file lands in a target folder
        // under wherever the tests run.
        File file = new File("target/lamp-start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Fragment screen = shownScreen(activity);
        System.out.println("Window picture: " + file + "\nScreen shown: " + screen.getClass().getSimpleName());

        // The cast throws if any screen other than LampFragment is the start destination, but only
        // after the picture and the printout have been written.
        LampFragment lamp = (LampFragment) screen;
        SettingsBaseBinding binding = lamp.binding;
        assertEquals(View.GONE, activity.binding.toolbar.getVisibility());
        for (View view : new View[] {binding.mainLayout, binding.colorPricker, binding.brightSeekBar, binding.tracker, binding.music, binding.profile}) {
            assertTrue(view.isShown());
        }
        assertSame(lamp.bannerAd, binding.bannerContainer.getChildAt(0));
        assertTrue(lamp.bannerAd instanceof AdView);
        // The brightness slider is expected to start at 70.
        assertEquals(70f, binding.brightSeekBar.getValue(), 0f);
    }
}
