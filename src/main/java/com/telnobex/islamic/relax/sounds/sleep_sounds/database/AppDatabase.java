package com.telnobex.islamic.relax.sounds.sleep_sounds.database;

import c.s.k;

import d.d.a.a.a.a.db.SoundDao;

public abstract class AppDatabase extends k {

    public abstract SoundDao soundDao();

}
