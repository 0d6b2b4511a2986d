/*
 * Implements ThemeDao for Room over one RoomDatabase. The constructor builds the insert adapter
 * and the shared setActive statement once. insert and setActive each wrap their write in a
 * transaction that is ended in finally. getAll maps every cursor row to a ProfileItem by column
 * name. Each method first checks that it is not called inside a suspending transaction.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ProfileItem;

import java.util.ArrayList;
import java.util.List;

public final class ThemeDao_Impl implements ThemeDao {
    private final RoomDatabase __db;

    /**
     * Builds the INSERT once and binds each ProfileItem's ten fields in column order.
     */
    private final EntityInsertionAdapter<ProfileItem> __insertionAdapterOfProfileItem;

    /**
     * One compiled UPDATE reused across setActive calls; acquire and release bracket each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfSetActive;

    public ThemeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfProfileItem = new EntityInsertionAdapter<ProfileItem>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid, and a
                // new ProfileItem with id 0 gets a fresh key. A nonzero id is inserted as given,
                // and OR ABORT fails the insert when a row with that id already exists.
                return "INSERT OR ABORT INTO `theme_table` (`colorId`,`themeName`,`themeIconId`,`brightness`,`timeWord`,`time`,`soundResId`,`soundName`,`isActive`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ProfileItem entity) {
                statement.bindLong(1, entity.colorId);
                statement.bindString(2, entity.themeName);
                statement.bindLong(3, entity.themeIconId);
                statement.bindLong(4, entity.brightness);
                statement.bindString(5, entity.timeWord);
                statement.bindLong(6, entity.time);
                statement.bindLong(7, entity.soundResId);
                statement.bindString(8, entity.soundName);
                // Booleans are stored as 1 or 0; getAll reads any nonzero value back as true.
                statement.bindLong(9, entity.isActive ? 1 : 0);
                statement.bindLong(10, entity.id);
            }
        };
        this.__preparedStmtOfSetActive = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // (id = ?) evaluates to 1 for the matching row and 0 for every other, so one
                // statement leaves a single active profile; with an id that no row has, every
                // profile becomes inactive.
                return "UPDATE theme_table SET isActive = (id = ?)";
            }
        };
    }

    @Override
    public void insert(ProfileItem item) {
        __db.assertNotSuspendingTransaction();
        // The insert counts only if setTransactionSuccessful is reached; when the insert throws,
        // endTransaction rolls it back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfProfileItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void setActive(int id) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the try and released in the outer finally, so it goes back
        // for reuse even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetActive.acquire();
        _stmt.bindLong(1, id);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSetActive.release(_stmt);
        }
    }

    @Override
    public List<ProfileItem> getAll() {
        // 0 bound arguments, since the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM theme_table", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indices are looked up by name once before the loop, so the table's column order
            // doesn't matter; a missing column throws.
            final int _cursorIndexOfColorId = CursorUtil.getColumnIndexOrThrow(_cursor, "colorId");
            final int _cursorIndexOfThemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "themeName");
            final int _cursorIndexOfThemeIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "themeIconId");
            final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
            final int _cursorIndexOfTimeWord = CursorUtil.getColumnIndexOrThrow(_cursor, "timeWord");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfSoundResId = CursorUtil.getColumnIndexOrThrow(_cursor, "soundResId");
            final int _cursorIndexOfSoundName = CursorUtil.getColumnIndexOrThrow(_cursor, "soundName");
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "isActive");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Sized to the row count up front; an empty table gives an empty list, not null.
            final List<ProfileItem> _result = new ArrayList<ProfileItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new ProfileItem(
                        _cursor.getInt(_cursorIndexOfColorId),
                        _cursor.getString(_cursorIndexOfThemeName),
                        _cursor.getInt(_cursorIndexOfThemeIconId),
                        _cursor.getInt(_cursorIndexOfBrightness),
                        _cursor.getString(_cursorIndexOfTimeWord),
                        _cursor.getLong(_cursorIndexOfTime),
                        _cursor.getInt(_cursorIndexOfSoundResId),
                        _cursor.getString(_cursorIndexOfSoundName),
                        _cursor.getInt(_cursorIndexOfIsActive) != 0,
                        _cursor.getInt(_cursorIndexOfId)));
            }
            return _result;
        } finally {
            // Cursor and query are released even when reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
