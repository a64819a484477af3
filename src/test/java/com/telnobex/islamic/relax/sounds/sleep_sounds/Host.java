package com.telnobex.islamic.relax.sounds.sleep_sounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.squareup.picasso.PicassoProvider;
import com.telnobex.islamic.relax.sounds.sleep_sounds.audio.MediaPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What a device does for the app and Robolectric, its host here, does not: start the manifest's
 * Picasso provider, know the raw sounds' media, and bind MediaPlayerService.
 */
public final class Host {

    public static MediaPlayerService start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        for (Field raw : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(source(raw.getInt(null)), new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        }
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MediaPlayerService.class), service.binder);
        return service;
    }

    /**
     * Opens the sound screen at a sound, as the menu does, and lets the service connect.
     */
    public static MainActivity open(int soundPosition) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("sound_position", soundPosition);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle(1000);
        return activity;
    }

    public static DataSource source(int rawResId) {
        return DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawResId);
    }

    /**
     * Runs a view's scroll or drawer animation to its end, frame by frame as a device draws it.
     */
    public static void settle(View view) {
        for (int frame = 0; frame < 120; frame++) {
            idle(16);
            view.computeScroll();
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
