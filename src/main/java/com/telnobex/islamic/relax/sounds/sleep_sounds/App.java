package com.telnobex.islamic.relax.sounds.sleep_sounds;

import android.app.Application;

import androidx.room.Room;

import com.telnobex.islamic.relax.sounds.sleep_sounds.database.AppDatabase;

/**
 * Builds the favourites database. The sound screen reads and writes it on the main thread.
 */
public class App extends Application {
    public AppDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        database = Room.databaseBuilder(this, AppDatabase.class, "sounds.db")
                .allowMainThreadQueries()
                .build();
    }
}
