/*
 * Checks the profile list against a database seeded with two profiles, and what applying or
 * activating a profile does. Setup writes the rows through its own Room instance, closes it,
 * launches the app and opens the list; helpers then read rows by position, where row 0 is the
 * default profile and rows 1 and 2 are the stored ones in insertion order. The settle helper
 * alternates sleeping and idling the main looper, so results posted from database threads reach
 * the views. Teardown resets static lamp state so an applied profile does not leak into the next
 * test.
 */
package com.sytator.tablelamp.ui.profile;

import static com.sytator.tablelamp.database.ThemeDatabaseTest.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import app.model.ProfileItem;
import com.sytator.tablelamp.R;
import com.sytator.tablelamp.StartAppTest;
import com.sytator.tablelamp.database.ThemeDatabase;
import com.sytator.tablelamp.ui.lamp.LampFragment;
import com.sytator.tablelamp.ui.main.LampActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProfileScreenTest {
    /**
     * Every media player the app creates, in creation order, so the last entry is the newest one.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private LampActivity activity;

    /** Runs the main looper until done holds, while the database works on its own threads. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 10 ms, about three seconds, then the final assert fails the test
        // if done still does not hold.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void storeTwoProfilesAndStart() throws Exception {
        // Every sound source reports a 60 000 ms duration and prepares without delay, so the app's
        // players can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Cleared so the app opens its own database instead of reusing a static instance kept from
        // before.
        ThemeDatabase.instance = null;
        // Same database name the app reads, since the list is expected to show these two rows.
        ThemeDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ThemeDatabase.class, "theme_database").build();
        // Room refuses queries on the main thread by default, so the inserts run through offMain.
        offMain(() -> {
            db.themeDao().insert(new ProfileItem(0xFFFF0000, "Reading", R.drawable.ic_book, 40, "1 Hour", 3_600_000L, R.raw.rain, "Rain", false, 0));
            db.themeDao().insert(new ProfileItem(0xFF0000FF, "Night", R.drawable.ic_moon, 20, "Infinite", 1L, R.raw.waves, "Waves", false, 0));
            return null;
        });
        // Closed before launch so only the app's instance has the file open.
        db.close();
        activity = StartAppTest.launch().get();
        openProfiles();
    }

    @After
    public void forgetTheProfile() {
        // These static fields outlive the fragment, so an applied profile would otherwise affect
        // later tests.
        LampFragment.restoreState = false;
        LampFragment.timerMillis = 1L;
    }

    private void openProfiles() throws InterruptedException {
        // Lets the launch finish before the lamp screen's binding is used.
        shadowOf(Looper.getMainLooper()).idle();
        ((LampFragment) StartAppTest.shownScreen(activity)).binding.profile.performClick();
        // Three rows: the default profile plus the two stored ones.
        settle(() -> list() != null && list().getChildCount() == 3);
    }

    private RecyclerView list() {
        Object screen = StartAppTest.shownScreen(activity);
        // Null while another screen is shown, so settle can poll through the screen switch.
        return screen instanceof ProfileFragment ? ((ProfileFragment) screen).binding.rvProfile : null;
    }

    private String text(int row, int id) {
        return ((TextView) list().getChildAt(row).findViewById(id)).getText().toString();
    }

    private LampFragment apply(int row) throws InterruptedException {
        list().getChildAt(row).performClick();
        settle(() -> StartAppTest.shownScreen(activity) instanceof LampFragment);
        return (LampFragment) StartAppTest.shownScreen(activity);
    }

    private boolean checked(int row) {
        // Runs pending adapter updates first so the checkbox shows the current state.
        shadowOf(Looper.getMainLooper()).idle();
        return ((CheckBox) list().getChildAt(row).findViewById(R.id.ch_selected)).isChecked();
    }

    @Test
    public void theListShowsTheDefaultProfileAndTheStoredOnes() {
        assertEquals("Profile", activity.binding.toolbar.getTitle());
        assertNotNull(activity.binding.toolbar.getNavigationIcon());
        assertTrue(activity.binding.toolbar.getMenu().findItem(R.id.action_add).isVisible());
        // The keep-screen-on flag is clear while the list is open.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(R.raw.birds_singing, players.get(players.size() - 1).getSourceResId());
        assertEquals(State.STARTED, players.get(players.size() - 1).getState());

        String[] names = {"Default Profile", "Reading", "Night"};
        for (int row = 0; row < 3; row++) {
            assertEquals(names[row], text(row, R.id.txt_theme_name));
            assertNotNull(((android.widget.ImageView) list().getChildAt(row).findViewById(R.id.img_profile)).getDrawable());
        }
        // Row 1 is Reading: brightness 40 is shown as "40%".
        assertEquals("40%", text(1, R.id.txt_brightness));
        assertEquals("1 Hour", text(1, R.id.txt_time));
        assertEquals("Rain", text(1, R.id.txt_sound));
        assertEquals(0xFFFF0000, ((ColorDrawable) list().getChildAt(1).findViewById(R.id.img_circle).getBackground()).getColor());
    }

    @Test
    public void aTappedProfileLightsTheLampAndThenItShowsAlone() throws Exception {
        LampFragment lamp = apply(1);
        assertEquals(0xFFFF0000, ((ColorDrawable) lamp.binding.mainLayout.getBackground()).getColor());
        assertEquals(40f, lamp.binding.brightSeekBar.getValue(), 0f);
        // Brightness 40 becomes a window brightness of 40 / 100 = 0.4.
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(R.raw.rain, players.get(players.size() - 1).getSourceResId());
        assertEquals(State.STARTED, players.get(players.size() - 1).getState());
        // The timer's private length field, read by reflection, holds one hour: 3 600 000 ms.
        assertEquals(3_600_000L, (long) ReflectionHelpers.getField(lamp.timer, "mMillisInFuture"));

        assertTrue(lamp.binding.colorPricker.isShown());
        // After half a second of looper time the controls are hidden and the status and navigation
        // bars are no longer requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (View view : new View[] {lamp.binding.colorPricker, lamp.binding.containerSickBar, lamp.binding.containerButtons}) {
            assertEquals(View.GONE, view.getVisibility());
        }
        int visible = activity.getWindow().getInsetsController().getRequestedVisibleTypes();
        assertEquals(0, visible & (WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars()));
    }

    @Test
    public void theDefaultProfileLightsTheLampWhite() throws Exception {
        LampFragment lamp = apply(0);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) lamp.binding.mainLayout.getBackground()).getColor());
    }

    @Test
    public void oneProfileAtATimeIsActiveAlsoAfterReloading() throws Exception {
        // Activating Night, then Reading, must leave only Reading checked.
        list().getChildAt(2).findViewById(R.id.ch_selected).performClick();
        assertTrue(checked(2));
        list().getChildAt(1).findViewById(R.id.ch_selected).performClick();
        assertTrue(checked(1));
        assertFalse(checked(0) || checked(2));
        settle(() -> {
            try {
                // Stored index 0 is Reading and index 1 is Night, one less than their list rows;
                // the checked exception is wrapped because BooleanSupplier cannot throw it.
                List<ProfileItem> stored = offMain(() -> ThemeDatabase.instance.themeDao().getAll());
                return stored.get(0).isActive && !stored.get(1).isActive;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Leaving and reopening reloads the rows, so the checks below read the saved state.
        activity.getOnBackPressedDispatcher().onBackPressed();
        openProfiles();
        assertTrue(checked(1));
        assertFalse(checked(0) || checked(2));
    }
}
