package com.sytator.tablelamp.database;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ThemeDao;
import dao.ThemeDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import schema.TableInfoHelper;

public final class ThemeDatabase_Impl extends ThemeDatabase
{
    /**
     * Cached DAO. It is volatile so that the unlocked null check in themeDao() sees an instance
     * fully published by another thread.
     */
    public volatile ThemeDao _themeDao;

    /**
     * Room calls this when the database is built. The returned helper opens the file named in
     * config and runs the delegate below on create, open and validation.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config)
    {
        RoomOpenHelper openHelper;
        Context context;
        String name;
        SupportSQLiteOpenHelper.Configuration configuration;

        // The 2 given to Delegate is the schema version this code expects.
        openHelper = (new RoomOpenHelper(config, (new RoomOpenHelper.Delegate(2)
        {
            @Override
            public void createAllTables(SupportSQLiteDatabase db)
            {
                // The column names, types and NOT NULL flags here must agree with the TableInfo
                // built in onValidateSchema, or a newly created database would fail its own
                // validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `theme_table` (`colorId` INTEGER NOT NULL, `themeName` TEXT NOT NULL, `themeIconId` INTEGER NOT NULL, `brightness` INTEGER NOT NULL, `timeWord` TEXT NOT NULL, `time` INTEGER NOT NULL, `soundResId` INTEGER NOT NULL, `soundName` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash. The same string is passed to RoomOpenHelper
                // below, and Room compares the stored value with it when the database opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", new Object[] {"63be9d2055840c8ba222c5ed43f477ab"});
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db)
            {
                // Only the entity table is dropped; room_master_table is left in place.
                db.execSQL("DROP TABLE IF EXISTS `theme_table`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db)
            {
                // mCallbacks is null when no callbacks were registered, so it is checked before
                // the loop.
                if (mCallbacks != null)
                    for (Callback callback : mCallbacks)
                        callback.onCreate(db);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db)
            {
                // mDatabase is set before the invalidation tracker is initialized and before the
                // callbacks run, so both already have the open database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null)
                    for (Callback callback : mCallbacks)
                        callback.onOpen(db);
            }

            // Builds the expected TableInfo from the entity definition and reads the actual one
            // from SQLite. A mismatch is reported with both descriptions in the message.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db)
            {
                HashMap _columnsTheme;
                boolean isExist;
                HashSet _foreignKeysTheme;
                HashSet _indicesTheme;
                TableInfo _infoTheme;
                TableInfo _existingTheme;
                Cursor columnCursor;
                Cursor foreignKeyCursor;
                Cursor indexCursor;
                Map existingColumns;
                Set existingForeignKeys;
                Set existingIndices;

                // The capacity of 10 matches the ten columns put below.
                _columnsTheme = (new HashMap(10));
                _columnsTheme.put("colorId", (new TableInfo.Column("colorId", "INTEGER", true, 0, (String)null, 1)));
                _columnsTheme.put("themeName", (new TableInfo.Column("themeName", "TEXT", true, 0, (String)null, 1)));
                _columnsTheme.put("themeIconId", (new TableInfo.Column("themeIconId", "INTEGER", true, 0, (String)null, 1)));
                _columnsTheme.put("brightness", (new TableInfo.Column("brightness", "INTEGER", true, 0, (String)null, 1)));
                _columnsTheme.put("timeWord", (new TableInfo.Column("timeWord", "TEXT", true, 0, (String)null, 1)));
                _columnsTheme.put("time", (new TableInfo.Column("time", "INTEGER", true, 0, (String)null, 1)));
                _columnsTheme.put("soundResId", (new TableInfo.Column("soundResId", "INTEGER", true, 0, (String)null, 1)));
                _columnsTheme.put("soundName", (new TableInfo.Column("soundName", "TEXT", true, 0, (String)null, 1)));
                _columnsTheme.put("isActive", (new TableInfo.Column("isActive", "INTEGER", true, 0, (String)null, 1)));
                _columnsTheme.put("id", (new TableInfo.Column("id", "INTEGER", true, 1, (String)null, 1)));
                // No foreign keys or indices are expected, so the table found on disk must have
                // none either for the comparison to pass.
                _foreignKeysTheme = (new HashSet(0));
                _indicesTheme = (new HashSet(0));
                _infoTheme = (new TableInfo("theme_table", _columnsTheme, _foreignKeysTheme, _indicesTheme));

                // Read the columns the table actually has
                columnCursor = db.query("PRAGMA table_info(`theme_table`)");

                try
                {
                    // A result with no columns gives an empty map, which then fails the comparison
                    // against the ten expected columns.
                    if (columnCursor.getColumnCount() <= 0)
                        existingColumns = Collections.emptyMap();
                    else
                    {
                        int nameIndex = columnCursor.getColumnIndex("name");
                        int typeIndex = columnCursor.getColumnIndex("type");
                        int notNullIndex = columnCursor.getColumnIndex("notnull");
                        int primaryKeyIndex = columnCursor.getColumnIndex("pk");
                        int defaultValueIndex = columnCursor.getColumnIndex("dflt_value");
                        MapBuilder columns = new MapBuilder<>();

                        while (columnCursor.moveToNext())
                        {
                            String columnName = columnCursor.getString(nameIndex);
                            String type = columnCursor.getString(typeIndex);
                            boolean notNull = columnCursor.getInt(notNullIndex) != 0;
                            // pk is 0 for a column outside the primary key and its 1-based
                            // position inside it. For this table only id reads 1.
                            int primaryKeyPosition = columnCursor.getInt(primaryKeyIndex);
                            String defaultValue = columnCursor.getString(defaultValueIndex);

                            columns.put(columnName, new TableInfo.Column(columnName, type, notNull, primaryKeyPosition, defaultValue, 2));
                        }

                        // Make the map read-only
                        existingColumns = columns.build();
                    }
                }
                catch (Throwable e)
                {
                    // The failure is rethrown after closeFinally closes the cursor, which attaches
                    // any close error to e as suppressed. The close after this block therefore
                    // runs only when reading succeeded.
                    try
                    {
                        throw e;
                    }
                    finally
                    {
                        CloseableKt.closeFinally(columnCursor, e);
                    }
                }

                CloseableKt.closeFinally(columnCursor, null);

                // Read the table's foreign keys
                foreignKeyCursor = db.query("PRAGMA foreign_key_list(`theme_table`)");

                try
                {
                    int idIndex = foreignKeyCursor.getColumnIndex("id");
                    int sequenceIndex = foreignKeyCursor.getColumnIndex("seq");
                    int tableIndex = foreignKeyCursor.getColumnIndex("table");
                    int onDeleteIndex = foreignKeyCursor.getColumnIndex("on_delete");
                    int onUpdateIndex = foreignKeyCursor.getColumnIndex("on_update");
                    // readForeignKeyMappings walks the whole cursor to collect the per-column
                    // mappings. The cursor is then moved back before the first row for the second
                    // pass.
                    Iterable mappings = TableInfoHelper.readForeignKeyMappings(foreignKeyCursor);

                    foreignKeyCursor.moveToPosition(-1);

                    SetBuilder foreignKeys = new SetBuilder<>();

                    while (foreignKeyCursor.moveToNext())
                    {
                        // A foreign key over several columns has one row per column, numbered by
                        // seq. Only the seq 0 row builds the key, and its column lists come from
                        // every mapping with the same id. For example, rows (id 0, seq 0) and (id
                        // 0, seq 1) give one ForeignKey with two from names and two to names.
                        if (foreignKeyCursor.getInt(sequenceIndex) != 0)
                            continue;

                        int id = foreignKeyCursor.getInt(idIndex);
                        ArrayList<String> columnNames = new ArrayList<>();
                        ArrayList<String> referenceColumnNames = new ArrayList<>();
                        ArrayList matchingMappings = new ArrayList<>();

                        for (Object mapping : mappings)
                        {
                            if (((TableInfo.ForeignKeyWithSequence) mapping).getId() == id)
                                matchingMappings.add(mapping);
                        }

                        for (TableInfo.ForeignKeyWithSequence mapping : (ArrayList<TableInfo.ForeignKeyWithSequence>) matchingMappings)
                        {
                            columnNames.add(mapping.getFrom());
                            referenceColumnNames.add(mapping.getTo());
                        }

                        String table = foreignKeyCursor.getString(tableIndex);
                        String onDelete = foreignKeyCursor.getString(onDeleteIndex);
                        String onUpdate = foreignKeyCursor.getString(onUpdateIndex);

                        foreignKeys.add(new TableInfo.ForeignKey(table, onDelete, onUpdate, columnNames, referenceColumnNames));
                    }

                    existingForeignKeys = foreignKeys.build();
                }
                catch (Throwable e)
                {
                    try
                    {
                        throw e;
                    }
                    finally
                    {
                        CloseableKt.closeFinally(foreignKeyCursor, e);
                    }
                }

                CloseableKt.closeFinally(foreignKeyCursor, null);

                // Read the table's indices; null when they can't be read completely
                indexCursor = db.query("PRAGMA index_list(`theme_table`)");

                try
                {
                    int nameIndex = indexCursor.getColumnIndex("name");
                    int originIndex = indexCursor.getColumnIndex("origin");
                    int uniqueIndex = indexCursor.getColumnIndex("unique");

                    if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1)
                        existingIndices = null;
                    else
                    {
                        SetBuilder indices = new SetBuilder<>();
                        boolean incomplete = false;

                        while (indexCursor.moveToNext())
                        {
                            // Only origin "c", an index made by CREATE INDEX, is counted. The
                            // indices SQLite creates for UNIQUE and PRIMARY KEY constraints are
                            // skipped.
                            if (!Intrinsics.areEqual("c", indexCursor.getString(originIndex)))
                                continue;

                            String indexName = indexCursor.getString(nameIndex);
                            boolean unique = indexCursor.getInt(uniqueIndex) == 1;
                            TableInfo.Index index = TableInfoHelper.readIndex(db, indexName, unique);

                            // Room's TableInfo.equals leaves the index check out when a set is
                            // null. So one unreadable index skips the check rather than reporting
                            // a partial set.
                            if (index == null)
                            {
                                incomplete = true;
                                break;
                            }

                            indices.add(index);
                        }

                        existingIndices = incomplete ? null : indices.build();
                    }
                }
                catch (Throwable e)
                {
                    try
                    {
                        throw e;
                    }
                    finally
                    {
                        CloseableKt.closeFinally(indexCursor, e);
                    }
                }

                CloseableKt.closeFinally(indexCursor, null);

                // The found table is built the same way as the expected one. equals then compares
                // the name, the columns, the foreign keys and, when both sets are non-null, the
                // indices.
                _existingTheme = (new TableInfo("theme_table", existingColumns, existingForeignKeys, existingIndices));
                isExist = _infoTheme.equals(_existingTheme);

                // With a false result Room fails the open and uses this message, which prints the
                // expected and the found description.
                if (!isExist)
                    return (new RoomOpenHelper.ValidationResult(false, ("theme_table(app.model.ProfileItem).\n Expected:\n" + _infoTheme + "\n Found:\n" + _existingTheme)));

                return (new RoomOpenHelper.ValidationResult(true, (String)null));
            }
        }), "63be9d2055840c8ba222c5ed43f477ab", "c64280174c26d4a4ad9bdd851e0e04b1"));

        context = config.context;
        name = config.name;
        configuration = new SupportSQLiteOpenHelper.Configuration(context, name, openHelper, false, false);

        // The factory from the builder configuration creates the actual SQLite helper around
        // openHelper; context and name select the database file.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Empties theme_table but keeps its schema, then reclaims file space.
     */
    @Override
    public void clearAllTables()
    {
        // Room's assertNotMainThread throws on the main thread unless main-thread queries were
        // allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try
        {
            super.beginTransaction();
            db.execSQL("DELETE FROM `theme_table`");
            // Without setTransactionSuccessful, the DELETE would be rolled back when
            // endTransaction runs.
            super.setTransactionSuccessful();
        }
        finally
        {
            super.endTransaction();
            // The checkpoint and VACUUM run in finally, after the transaction ends. VACUUM is
            // skipped while an outer transaction is still open, because SQLite rejects VACUUM
            // inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction())
                db.execSQL("VACUUM");
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters()
    {
        HashMap _typeConvertersMap;

        _typeConvertersMap = (new HashMap());
        // ThemeDao is listed with no required type converters.
        _typeConvertersMap.put(ThemeDao.class, Collections.emptyList());

        return _typeConvertersMap;
    }

    @Override
    public InvalidationTracker createInvalidationTracker()
    {
        HashMap _columnsTrigger;
        HashMap _foreignKeysTrigger;

        _columnsTrigger = (new HashMap(0));
        _foreignKeysTrigger = (new HashMap(0));

        // The two empty maps mean no table is aliased and no view maps to tables, so only
        // theme_table is observed.
        return (new InvalidationTracker(this, _columnsTrigger, _foreignKeysTrigger, "theme_table"));
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs)
    {
        List _autoLists;
        // No auto-migrations are defined, so the list is empty and no specs are required.
        _autoLists = Arrays.asList(new Migration[0]);

        return _autoLists;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs()
    {
        return ((Set)(new HashSet()));
    }

    /**
     * Double-checked locking. The fast path skips the lock once the DAO exists, and the second
     * check inside the lock stops two threads from each creating a ThemeDao_Impl.
     */
    @Override
    public ThemeDao themeDao()
    {
        if (_themeDao != null)
            return _themeDao;

        synchronized (this)
        {
            if (_themeDao == null)
                _themeDao = (new ThemeDao_Impl(this));

            return _themeDao;
        }
    }
}
