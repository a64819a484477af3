/*
 * A Room database whose single access point is the sound DAO.
 */
package com.telnobex.islamic.relax.sounds.sleep_sounds.database;

import androidx.room.RoomDatabase;

import d.d.a.a.a.a.db.SoundDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract SoundDao soundDao();

}
