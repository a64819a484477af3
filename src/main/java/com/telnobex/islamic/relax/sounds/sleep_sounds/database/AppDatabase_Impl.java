package com.telnobex.islamic.relax.sounds.sleep_sounds.database;

import android.content.Context;

import c.s.i;
import c.s.l;

import d.d.a.a.a.a.db.SoundDao;
import d.d.a.a.a.a.db.SoundDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile SoundDao _soundDao;

  @Override
  public c.u.a.c_2 d(c.s.c_2 configuration) {
    l _openCallback = new l(configuration, new l.a(1) {
      @Override
      public void a(c.u.a.b_2 _db) {
        _db.o("CREATE TABLE IF NOT EXISTS `sound_img` (`id` INTEGER NOT NULL, `name` TEXT, `sound_bg` INTEGER NOT NULL, `sound_bg_preview` INTEGER NOT NULL, `sound_rain` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1743c170517b29db806ee5c344165120')");
      }

      @Override
      public void b(c.u.a.b_2 _db) {
        _db.o("DROP TABLE IF EXISTS `sound_img`");
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public void c(c.u.a.b_2 _db) {
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).getClass();
          }
        }
      }

      @Override
      public void d(c.u.a.b_2 _db) {
        AppDatabase_Impl.this.a_4 = _db;
        AppDatabase_Impl.this.i(_db);
        if (AppDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.g.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(_db);
          }
        }
      }

      @Override
      public void e(c.u.a.b_2 _db) {
      }

      @Override
      public void f(c.u.a.b_2 _db) {
        c.s.q.b_2.a(_db);
      }

      @Override
      public l.b_2 g(c.u.a.b_2 _db) {
        final HashMap<String, c.s.q.c_2.a> _columnsSoundModelImage = new HashMap<String, c.s.q.c_2.a>(5);
        _columnsSoundModelImage.put("id", new c.s.q.c_2.a("id", "INTEGER", true, 1, null, 1));
        _columnsSoundModelImage.put("name", new c.s.q.c_2.a("name", "TEXT", false, 0, null, 1));
        _columnsSoundModelImage.put("sound_bg", new c.s.q.c_2.a("sound_bg", "INTEGER", true, 0, null, 1));
        _columnsSoundModelImage.put("sound_bg_preview", new c.s.q.c_2.a("sound_bg_preview", "INTEGER", true, 0, null, 1));
        _columnsSoundModelImage.put("sound_rain", new c.s.q.c_2.a("sound_rain", "INTEGER", true, 0, null, 1));
        final HashSet<c.s.q.c_2.b_2> _foreignKeysSoundModelImage = new HashSet<c.s.q.c_2.b_2>(0);
        final HashSet<c.s.q.c_2.d_2> _indicesSoundModelImage = new HashSet<c.s.q.c_2.d_2>(0);
        final c.s.q.c_2 _infoSoundModelImage = new c.s.q.c_2("sound_img", _columnsSoundModelImage, _foreignKeysSoundModelImage, _indicesSoundModelImage);
        final c.s.q.c_2 _existingSoundModelImage = c.s.q.c_2.a(_db, "sound_img");
        if (! _infoSoundModelImage.equals(_existingSoundModelImage)) {
          return new l.b_2(false, "sound_img(com.telnobex.islamic.relax.sounds.sleep_sounds.SoundModelImage).\n"
                  + " Expected:\n" + _infoSoundModelImage + "\n"
                  + " Found:\n" + _existingSoundModelImage);
        }
        return new l.b_2(true, null);
      }
    }, "1743c170517b29db806ee5c344165120", "cf010e8e1a197a55c7c3fded2bce8d19");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final c.u.a.c_2 _helper = new c.u.a.g.b_2(_context, _name, _openCallback, false);
    return _helper;
  }

  @Override
  public i c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i(this, _shadowTablesMap, _viewTables, "sound_img");
  }

  @Override
  public SoundDao soundDao() {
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
  public Map<Class<?>, List<Class<?>>> e() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SoundDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
