/*
 * Checks the sound list: its toolbar and rows, that tapping a row or its play button switches
 * playback, and that the chosen sound keeps playing back on the lamp screen. Setup records each
 * media player the app creates and opens the list from the lamp screen's music button; the newest
 * recorded player is taken as the one now playing.
 */
package com.sytator.tablelamp.ui.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sytator.tablelamp.R;
import com.sytator.tablelamp.StartAppTest;
import com.sytator.tablelamp.ui.lamp.LampFragment;
import com.sytator.tablelamp.ui.main.LampActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class SoundScreenTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private LampActivity activity;

    @Before
    public void openSounds() {
        // Every source reports a 60 000 ms duration and prepares without delay, so playback can
        // reach the started state.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        activity = StartAppTest.launch().get();
        ((LampFragment) StartAppTest.shownScreen(activity)).binding.music.performClick();
        // Runs the pending fragment switch so the sound screen is shown before the tests read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list() {
        // The cast fails if any other screen is shown.
        return ((SoundFragment) StartAppTest.shownScreen(activity)).binding.rvSound;
    }

    private ShadowMediaPlayer playing() {
        // The newest player, checked to be started before it is returned.
        ShadowMediaPlayer last = players.get(players.size() - 1);
        assertEquals(State.STARTED, last.getState());
        return last;
    }

    @Test
    public void theListShowsTheSounds() {
        assertEquals("Sounds", activity.binding.toolbar.getTitle());
        assertNotNull(activity.binding.toolbar.getNavigationIcon());
        // Unlike the profile list, this screen hides the add action.
        assertFalse(activity.binding.toolbar.getMenu().findItem(R.id.action_add).isVisible());
        String[] names = {"Birds Singing", "Rain", "Waves"};
        assertEquals(names.length, list().getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list().getChildAt(i).findViewById(R.id.txt_sound_name)).getText());
            assertNotNull(((ImageView) list().getChildAt(i).findViewById(R.id.img_sound)).getDrawable());
            assertTrue(list().getChildAt(i).findViewById(R.id.btn_play).isShown());
        }
    }

    @Test
    public void aTappedSoundIsSelectedAndPlays() {
        list().getChildAt(1).performClick();
        ShadowMediaPlayer rain = playing();
        assertEquals(R.raw.rain, rain.getSourceResId());
        list().getChildAt(2).findViewById(R.id.btn_play).performClick();
        assertEquals(R.raw.waves, playing().getSourceResId());
        // The rain player is ended rather than left playing next to the waves player.
        assertEquals(State.END, rain.getState());
        // Only the selected row gets a border background.
        assertNull(list().getChildAt(1).findViewById(R.id.lytBorder).getBackground());
        assertNotNull(list().getChildAt(2).findViewById(R.id.lytBorder).getBackground());
    }

    @Test
    public void backOnTheLampThatSoundPlays() {
        list().getChildAt(2).performClick();
        int before = players.size();
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartAppTest.shownScreen(activity) instanceof LampFragment);
        // Exactly one new player is created on the lamp screen, and it plays the chosen sound.
        assertEquals(before + 1, players.size());
        assertEquals(R.raw.waves, playing().getSourceResId());
    }
}
