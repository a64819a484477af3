package d.d.a.a.a.a.db;

import android.database.Cursor;

import c.s.e_2;
import c.s.f_2;
import c.s.k;
import c.s.m;
import c.s.o;

import relax.sleep.sounds.app.core.common.SoundImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SoundDaoImpl implements SoundDao {
    public final k __db;

    public final f_2<SoundImage> __insertionAdapterOfSoundImage;

    public final e_2<SoundImage> __deletionAdapterOfSoundImage;

    public SoundDaoImpl(k __db) {
        this.__db = __db;
        new AtomicBoolean(false);
        this.__insertionAdapterOfSoundImage = new f_2<SoundImage>(__db) {
            @Override
            public String c() {
                return "INSERT OR REPLACE INTO `sound_img` (`id`,`name`,`sound_bg`,`sound_bg_preview`,`sound_rain`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void e(c.u.a.f_2 stmt, SoundImage value) {
                stmt.t(1, value.id);
                if (value.name == null) {
                    stmt.C(2);
                } else {
                    stmt.q(2, value.name);
                }
                stmt.t(3, value.soundBg);
                stmt.t(4, value.soundBgPreview);
                stmt.t(5, value.soundRain);
            }
        };
        this.__deletionAdapterOfSoundImage = new e_2<SoundImage>(__db) {
            @Override
            public String c() {
                return "DELETE FROM `sound_img` WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void insert(final SoundImage sound) {
        this.__db.b();
        final k _db = this.__db;
        _db.a();
        _db.g();
        try {
            this.__insertionAdapterOfSoundImage.f(sound);
            this.__db.l();
        } finally {
            this.__db.h();
        }
    }

    @Override
    public void delete(final SoundImage sound) {
        this.__db.b();
        final k _db = this.__db;
        _db.a();
        _db.g();
        try {
            final o _stmt = this.__deletionAdapterOfSoundImage;
            // bind the id and run the delete; the statement is released on failure
            final c.u.a.f_2 _statement = _stmt.a();
            try {
                _statement.t(1, sound.id);
                _statement.w();
            } catch (Throwable e) {
                _stmt.d(_statement);
                throw e;
            }
            if (_statement == _stmt.c_4) {
                _stmt.a_4.set(false);
            }
            this.__db.l();
        } finally {
            this.__db.h();
        }
    }

    @Override
    public List<SoundImage> getAll() {
        final String _sql = "SELECT * FROM sound_img";
        final m tmpStatement = m.K(_sql, 0);
        this.__db.b();
        final Cursor _cursor = c.s.q.b_2.c(__db, tmpStatement, false, null);
        try {
            final int _cursorIndexOfId = c.r.a.p(_cursor, "id");
            final int _cursorIndexOfName = c.r.a.p(_cursor, "name");
            final int _cursorIndexOfSoundBg = c.r.a.p(_cursor, "sound_bg");
            final int _cursorIndexOfSoundBgPreview = c.r.a.p(_cursor, "sound_bg_preview");
            final int _cursorIndexOfSoundRain = c.r.a.p(_cursor, "sound_rain");
            final List<SoundImage> _result = new ArrayList<SoundImage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SoundImage _item;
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
                _item = new SoundImage(_tmpId, _tmpName, _tmpSoundBg, _tmpSoundBgPreview, _tmpSoundRain);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            tmpStatement.U();
        }
    }
}
