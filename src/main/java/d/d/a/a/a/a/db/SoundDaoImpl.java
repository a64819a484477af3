/*
 * Implements the sound storage contract over the sound_img table, where each row is one sound
 * keyed by id. The constructor builds two reusable statements: one writes every column and one
 * deletes by id. insert and delete each run their statement in their own transaction. getAll reads
 * the whole table through a cursor and rebuilds a SoundItem for each row. All three methods run
 * synchronously on the calling thread and first assert that they are not inside a suspending
 * transaction.
 */
package d.d.a.a.a.a.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.melvilor.ui.SoundItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SoundDaoImpl implements SoundDao {
    public final RoomDatabase __db;

    /**
     * Reused by every insert, so the SQL is prepared once and rebound for each item.
     */
    public final EntityInsertionAdapter<SoundItem> __insertionAdapterOfSoundItem;

    public final EntityDeletionOrUpdateAdapter<SoundItem> __deletionAdapterOfSoundItem;

    public SoundDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        this.__insertionAdapterOfSoundItem = new EntityInsertionAdapter<SoundItem>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means that inserting an id that already exists overwrites that
                // row instead of failing, so insert also serves as an update.
                return "INSERT OR REPLACE INTO `sound_img` (`id`,`name`,`sound_bg`,`sound_bg_preview`,`sound_rain`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SoundItem value) {
                // Bind indexes follow the column order in the query above: 1 id, 2 name (from
                // title), 3 sound_bg, 4 sound_bg_preview, 5 sound_rain. Changing one order means
                // changing the other.
                stmt.bindLong(1, value.id);
                // A null title is stored as SQL NULL, and getAll maps that back to null.
                if (value.title == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.title);
                }
                stmt.bindLong(3, value.soundBg);
                stmt.bindLong(4, value.soundBgPreview);
                stmt.bindLong(5, value.soundRain);
            }
        };
        this.__deletionAdapterOfSoundItem = new EntityDeletionOrUpdateAdapter<SoundItem>(__db) {
            @Override
            public String createQuery() {
                // Only the id is used to delete; the item's other fields are ignored.
                return "DELETE FROM `sound_img` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SoundItem value) {
                stmt.bindLong(1, value.id);
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void insert(final SoundItem sound) {
        this.__db.assertNotSuspendingTransaction();
        // If the insert throws, endTransaction runs without setTransactionSuccessful, so the write
        // is rolled back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSoundItem.insert(sound);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final SoundItem sound) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final SharedSQLiteStatement _stmt = this.__deletionAdapterOfSoundItem;
            // bind the id and run the delete; the statement is released on failure
            final SupportSQLiteStatement _statement = _stmt.acquire();
            try {
                // The id is bound here directly instead of through the adapter. An id with no
                // matching row deletes nothing and raises no error.
                _statement.bindLong(1, sound.id);
                _statement.executeUpdateDelete();
            } catch (Throwable e) {
                _stmt.release(_statement);
                throw e;
            }
            // The statement is released before success is marked, so the shared statement is
            // returned on the normal path as well as in the catch.
            _stmt.release(_statement);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<SoundItem> getAll() {
        final String _sql = "SELECT * FROM sound_img";
        // The query has no bind arguments, so the pooled query is acquired with zero slots.
        final RoomSQLiteQuery tmpStatement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, tmpStatement, false, null);
        try {
            // Column positions are looked up once by name. A missing column throws before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSoundBg = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_bg");
            final int _cursorIndexOfSoundBgPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_bg_preview");
            final int _cursorIndexOfSoundRain = CursorUtil.getColumnIndexOrThrow(_cursor, "sound_rain");
            // The list is presized to the row count. An empty table gives an empty list, never
            // null.
            final List<SoundItem> _result = new ArrayList<SoundItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SoundItem _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final int _tmpSoundBg;
                _tmpSoundBg = _cursor.getInt(_cursorIndexOfSoundBg);
                final int _tmpSoundBgPreview;
                _tmpSoundBgPreview = _cursor.getInt(_cursorIndexOfSoundBgPreview);
                final int _tmpSoundRain;
                _tmpSoundRain = _cursor.getInt(_cursorIndexOfSoundRain);
                _item = new SoundItem(_tmpId, _tmpName, _tmpSoundBg, _tmpSoundBgPreview, _tmpSoundRain);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query is returned even when a lookup or a read
            // throws.
            _cursor.close();
            tmpStatement.release();
        }
    }
}
