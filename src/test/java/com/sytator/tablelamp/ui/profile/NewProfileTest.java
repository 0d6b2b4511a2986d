/*
 * Tests making a new profile in the profile screen's add sheet, then finding it both in the list
 * and in the database. Before each test, the setup clears ThemeDatabase.instance, starts the app,
 * opens the profile screen and waits until its list shows one row. Helpers open the sheet from the
 * toolbar menu, open a child dialog from a view in the sheet, and press OK. The save helper enters
 * a title, saves, waits for a second list row and reads the stored rows through a separate Room
 * instance, off the main thread.
 */
package com.sytator.tablelamp.ui.profile;

import static com.sytator.tablelamp.database.ThemeDatabaseTest.offMain;
import static com.sytator.tablelamp.ui.profile.ProfileScreenTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.room.Room;
import app.model.ProfileItem;
import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.slider.Slider;
import com.sytator.tablelamp.R;
import com.sytator.tablelamp.StartAppTest;
import com.sytator.tablelamp.database.ThemeDatabase;
import com.sytator.tablelamp.ui.lamp.LampFragment;
import com.sytator.tablelamp.ui.main.LampActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NewProfileTest {
    private LampActivity activity;
    private ProfileFragment profiles;

    @Before
    public void openProfiles() throws Exception {
        ThemeDatabase.instance = null;
        activity = StartAppTest.launch().get();
        ((LampFragment) StartAppTest.shownScreen(activity)).binding.profile.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        profiles = (ProfileFragment) StartAppTest.shownScreen(activity);
        // One row is listed before any save, while the database later holds only the new profile,
        // so that row is not a stored profile.
        settle(() -> profiles.binding.rvProfile.getChildCount() == 1);
    }

    private Dialog sheet() {
        // Triggers the toolbar's add item as if it were selected; the shown sheet is recognised by
        // having a save button.
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.action_add, 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet.findViewById(R.id.btn_save));
        return sheet;
    }

    private static AlertDialog open(Dialog sheet, int anchor) {
        sheet.findViewById(anchor).performClick();
        // Each anchor view opens its own dialog, which is then fetched as the latest one shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void ok(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<ProfileItem> save(Dialog sheet, String title) throws Exception {
        ((TextView) sheet.findViewById(R.id.edt_title)).setText(title);
        sheet.findViewById(R.id.btn_save).performClick();
        settle(() -> profiles.binding.rvProfile.getChildCount() == 2);
        assertFalse(sheet.isShowing());
        // A second Room instance opened on the database name reads the rows back from the file.
        ThemeDatabase reopened = Room.databaseBuilder(activity, ThemeDatabase.class, "theme_database").build();
        List<ProfileItem> stored = offMain(() -> reopened.themeDao().getAll());
        reopened.close();
        return stored;
    }

    @Test
    public void aProfileMadeInTheSheetIsListedAndStored() throws Exception {
        Dialog sheet = sheet();
        AlertDialog icons = open(sheet, R.id.img_icon);
        View baby = icons.findViewById(R.id.icon4);
        baby.performClick();
        // The picked icon is expected to gain a background as its mark, and later to be stored as
        // R.drawable.ic_baby.
        assertNotNull(baby.getBackground());
        ok(icons);

        AlertDialog timer = open(sheet, R.id.txt_timer);
        timer.findViewById(R.id.rb_3).performClick();
        ok(timer);
        // rb_3 must show "1 Hour" on the sheet and store 3,600,000 ms, which is one hour.
        assertEquals("1 Hour", ((TextView) sheet.findViewById(R.id.txt_timer)).getText().toString());

        AlertDialog colours = open(sheet, R.id.view_color);
        ColorPickerView picker = colours.findViewById(R.id.color_pricker);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at the right edge and half height; the expected colour is
        // whatever the picker reports at that same point.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, picker.getWidth() - 1f, picker.getHeight() / 2f, 0));
        int colour = picker.colorAt(picker.getWidth() - 1f, picker.getHeight() / 2f);
        ok(colours);
        assertEquals(colour, ((ColorDrawable) sheet.findViewById(R.id.view_color).getBackground()).getColor());

        ((Slider) sheet.findViewById(R.id.slider_brightness)).setValue(40f);
        // Moving the sheet's slider must change the window brightness immediately: 40 gives 0.4.
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);

        // The title is padded with spaces, but both the list and the store must show it trimmed to
        // "Evening".
        List<ProfileItem> stored = save(sheet, " Evening ");
        // The new profile is at index 1 because it follows the row that was already listed.
        View row = profiles.binding.rvProfile.getChildAt(1);
        assertEquals("Evening", ((TextView) row.findViewById(R.id.txt_theme_name)).getText().toString());
        assertEquals(1, stored.size());
        ProfileItem evening = stored.get(0);
        assertEquals("Evening", evening.themeName);
        assertEquals(R.drawable.ic_baby, evening.themeIconId);
        assertEquals("1 Hour", evening.timeWord);
        assertEquals(3_600_000L, evening.time);
        assertEquals(colour, evening.colorId);
        assertEquals(40, evening.brightness);
    }

    @Test
    public void aBlankTitleSavesAsNoTitleAndCancelChangesNothing() throws Exception {
        Dialog sheet = sheet();
        AlertDialog timer = open(sheet, R.id.txt_timer);
        timer.findViewById(R.id.rb_4).performClick();
        // Cancel must leave the sheet's timer as it was; the stored profile is then expected with
        // "Infinite" and a time of 1.
        timer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A title made only of spaces is saved as "No title".
        List<ProfileItem> stored = save(sheet, "   ");
        assertEquals("No title", stored.get(0).themeName);
        assertEquals("Infinite", stored.get(0).timeWord);
        assertEquals(1L, stored.get(0).time);
    }
}
