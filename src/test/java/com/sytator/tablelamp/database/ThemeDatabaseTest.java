/*
 * Checks the Room database for profiles. Stored rows must survive closing and reopening with their
 * ids and every field intact. A file whose theme_table lacks columns must be refused with Room's
 * schema mismatch message. offMain is shared with the profile tests and runs a job on a new
 * single-thread executor, blocking until it ends, since Room rejects queries on the main thread by
 * default.
 */
package com.sytator.tablelamp.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import androidx.room.Room;
import app.model.ProfileItem;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeDatabaseTest {

    /** Runs a database job off the main thread, as the app does. */
    public static <T> T offMain(Callable<T> job) throws Exception {
        // get blocks the test until the job ends and wraps any exception from the job in an
        // ExecutionException; the second test reads that wrapper's cause.
        return Executors.newSingleThreadExecutor().submit(job).get();
    }

    private static ThemeDatabase open(String name) {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), ThemeDatabase.class, name).build();
    }

    @Test
    public void profilesComeBackWithTheirIdsAlsoAfterReopening() throws Exception {
        ThemeDatabase db = open("themes.db");
        offMain(() -> {
            // The ids are expected back as 1 and 2 in insertion order, so they are assigned when
            // each row is inserted.
            db.themeDao().insert(new ProfileItem(0xFF0000, "Red", 7, 40, "1 hour", 3600000L, 9, "Rain", true, 0));
            db.themeDao().insert(new ProfileItem(0x00FF00, "Green", 8, 80, "infinite", 1L, 10, "Birds", false, 0));
            return null;
        });
        // Closing before reopening by the same name makes the second instance read back what was
        // written to the file.
        db.close();

        ThemeDatabase reopened = open("themes.db");
        List<ProfileItem> all = offMain(() -> reopened.themeDao().getAll());
        assertEquals(2, all.size());
        ProfileItem red = all.get(0);
        assertEquals(1, red.id);
        assertEquals(0xFF0000, red.colorId);
        assertEquals("Red", red.themeName);
        assertEquals(7, red.themeIconId);
        assertEquals(40, red.brightness);
        assertEquals("1 hour", red.timeWord);
        assertEquals(3600000L, red.time);
        assertEquals(9, red.soundResId);
        assertEquals("Rain", red.soundName);
        assertTrue(red.isActive);
        assertEquals("Green", all.get(1).themeName);
        assertEquals(2, all.get(1).id);
        reopened.close();
    }

    @Test
    public void aTableLackingAColumnIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built with plain SQLite at the same database path Room will open, with only three
        // columns.
        SQLiteDatabase raw = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("old.db"), null);
        raw.execSQL("CREATE TABLE theme_table (colorId INTEGER NOT NULL, themeName TEXT NOT NULL, id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The user version is set so that Room, on opening, treats the file as an existing schema
        // and checks its table instead of creating one.
        raw.setVersion(2);
        raw.close();

        ThemeDatabase db = open("old.db");
        try {
            offMain(() -> db.themeDao().getAll());
            fail();
        } catch (Exception e) {
            // The executor wraps the failure, so the cause carries Room's message, which names the
            // table and lists the expected and found structure.
            String message = e.getCause().getMessage();
            assertTrue(message, message.contains("theme_table") && message.contains("Expected:") && message.contains("Found:"));
        }
    }
}
