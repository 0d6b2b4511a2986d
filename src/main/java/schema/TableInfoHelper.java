package schema;

import android.database.Cursor;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

/** Reads what the PRAGMAs tell of a table's foreign keys and indices, for schema validation. */
public final class TableInfoHelper {
    private TableInfoHelper() {
    }

    /** One entry a row of PRAGMA foreign_key_list, ordered by key id and then column sequence. */
    public static List<TableInfo.ForeignKeyWithSequence> readForeignKeyMappings(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("id");
        int seqIndex = cursor.getColumnIndex("seq");
        int fromIndex = cursor.getColumnIndex("from");
        int toIndex = cursor.getColumnIndex("to");
        List<TableInfo.ForeignKeyWithSequence> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(new TableInfo.ForeignKeyWithSequence(cursor.getInt(idIndex), cursor.getInt(seqIndex),
                    cursor.getString(fromIndex), cursor.getString(toIndex)));
        }
        Collections.sort(result);
        return result;
    }

    /** The index's key columns and their orders, or null when PRAGMA index_xinfo can't tell them. */
    public static TableInfo.Index readIndex(SupportSQLiteDatabase db, String name, boolean unique) {
        try (Cursor cursor = db.query("PRAGMA index_xinfo(`" + name + "`)")) {
            int seqIndex = cursor.getColumnIndex("seqno");
            int cidIndex = cursor.getColumnIndex("cid");
            int nameIndex = cursor.getColumnIndex("name");
            int descIndex = cursor.getColumnIndex("desc");
            if (seqIndex == -1 || cidIndex == -1 || nameIndex == -1 || descIndex == -1) {
                return null;
            }
            TreeMap<Integer, String> columns = new TreeMap<>();
            TreeMap<Integer, String> orders = new TreeMap<>();
            while (cursor.moveToNext()) {
                // A negative cid is the row id that every index carries, not a key column.
                if (cursor.getInt(cidIndex) < 0) {
                    continue;
                }
                int seq = cursor.getInt(seqIndex);
                columns.put(seq, cursor.getString(nameIndex));
                orders.put(seq, cursor.getInt(descIndex) > 0 ? "DESC" : "ASC");
            }
            return new TableInfo.Index(name, unique, new ArrayList<>(columns.values()), new ArrayList<>(orders.values()));
        }
    }
}
