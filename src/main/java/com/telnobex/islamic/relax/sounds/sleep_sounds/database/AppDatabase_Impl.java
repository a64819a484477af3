/*
 * This Room database implementation manages one table, sound_img, at schema version 1.
 * createOpenHelper wires a RoomOpenHelper delegate into a framework SQLite helper; the delegate
 * creates, drops, validates and opens the schema. When the database opens, the connection is
 * stored and the invalidation tracker is started. The DAO is built lazily once and then shared,
 * and clearAllTables empties the table inside a transaction.
 */
package com.telnobex.islamic.relax.sounds.sleep_sounds.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import d.d.a.a.a.a.db.SoundDao;
import d.d.a.a.a.a.db.SoundDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the double-checked creation in soundDao publishes a fully built DAO to other
   * threads.
   */
  public volatile SoundDao _soundDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the delegate is the schema version used when opening the database file.
    RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The table's key is id alone, and name is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sound_img` (`id` INTEGER NOT NULL, `name` TEXT, `sound_bg` INTEGER NOT NULL, `sound_bg_preview` INTEGER NOT NULL, `sound_rain` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same identity hash that is passed to RoomOpenHelper below, so a later open
        // can recognize this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1743c170517b29db806ee5c344165120')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sound_img`");
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).getClass();
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is kept on the database object before the invalidation tracker is set up
        // on it and each registered callback's onOpen receives it.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops any full-text-search sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, not-null flag, primary key position, default value
        // and origin. id sits at key position 1 and the other columns at 0.
        final HashMap<String, TableInfo.Column> _columnsSoundModelImage = new HashMap<String, TableInfo.Column>(5);
        _columnsSoundModelImage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSoundModelImage.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsSoundModelImage.put("sound_bg", new TableInfo.Column("sound_bg", "INTEGER", true, 0, null, 1));
        _columnsSoundModelImage.put("sound_bg_preview", new TableInfo.Column("sound_bg_preview", "INTEGER", true, 0, null, 1));
        _columnsSoundModelImage.put("sound_rain", new TableInfo.Column("sound_rain", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSoundModelImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSoundModelImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSoundModelImage = new TableInfo("sound_img", _columnsSoundModelImage, _foreignKeysSoundModelImage, _indicesSoundModelImage);
        // The actual table is read from the database file and compared as a whole, so a single
        // differing column, key or index fails validation.
        final TableInfo _existingSoundModelImage = TableInfo.read(_db, "sound_img");
        if (! _infoSoundModelImage.equals(_existingSoundModelImage)) {
          // The message lists the expected and the found table descriptions so that a mismatch can
          // be diagnosed.
          return new RoomOpenHelper.ValidationResult(false, "sound_img(com.telnobex.islamic.relax.sounds.sleep_sounds.SoundModelImage).\n"
                  + " Expected:\n" + _infoSoundModelImage + "\n"
                  + " Found:\n" + _existingSoundModelImage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1743c170517b29db806ee5c344165120", "cf010e8e1a197a55c7c3fded2bce8d19");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked before the helper is built, because building the helper needs a context.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // A null name from the configuration gives an in-memory database in SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper _helper = new FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build());
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only sound_img is tracked for changes, with no shadow tables or views mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sound_img");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread because it writes the whole table.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the delete back.
      _db.execSQL("DELETE FROM `sound_img`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public SoundDao soundDao() {
    // Fast path without locking once the DAO exists. The second null check inside the lock stops
    // two threads from each building one.
    if (_soundDao != null) {
      return _soundDao;
    } else {
      synchronized(this) {
        if(_soundDao == null) {
          _soundDao = new SoundDaoImpl(this);
        }
        return _soundDao;
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SoundDao is mapped to an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(SoundDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
