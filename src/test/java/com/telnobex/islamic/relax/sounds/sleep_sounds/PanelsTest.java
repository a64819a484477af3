/*
 * Exercises the thunder and music panels of the sound screen against the MediaPlayerService that
 * Host.start binds. A thunder option plays on player2 and a music theme on player3, each looping,
 * with only the matching seek bar shown. A second tap on the playing option releases its player. A
 * bar moved by the user saves its progress under a per-sound key and sets the player volume on the
 * log curve of volume(). Only one panel is open at a time, and a button stays lit while its sound
 * plays, even after closing or rebinding.
 */
package com.telnobex.islamic.relax.sounds.sleep_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.telnobex.islamic.relax.sounds.sleep_sounds.audio.MediaPlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import d.d.a.a.a.a.mode.SoundTheme;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {
    MediaPlayerService service;

    @Before
    public void setUp() throws Exception {
        service = Host.start();
    }

    /**
     * Maps a 0 to 100 progress to a player volume. For 30, ln 70 / ln 100 is about 0.9225, giving
     * about 0.0775; for 40, ln 60 / ln 100 is about 0.8891, giving about 0.1109. At 100 the log of
     * 0 is negative infinity, so the helper gives infinity, and that case is checked against 1
     * directly.
     */
    static float volume(int progress) {
        return (float) (1 - Math.log(100 - progress) / Math.log(100));
    }

    /**
     * Gives the resource id the view's background was created from, which tells the lit shape from
     * the plain one.
     */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void aThunderOptionPlaysAloneAndASecondTapStopsIt() {
        MainActivity activity = Host.open(0);
        activity.findViewById(R.id.ib_thunder).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_thunder).getVisibility());

        activity.findViewById(R.id.ib_thunder_strong).performClick();
        assertEquals(Host.source(R.raw.ocean_sound2), shadowOf(service.player2).getDataSource());
        assertTrue(service.player2.isPlaying() && service.player2.isLooping());
        // These six bars belong to the thunder panel, and all but the played option's bar are
        // expected invisible rather than gone.
        int[] bars = {R.id.sb_thunder_normal_progress, R.id.sb_thunder_strong_progress,
                R.id.sb_thunder_distant_progress, R.id.sb_ocean4_progress, R.id.sb_ocean5_progress,
                R.id.sb_ocean6_progress};
        for (int bar : bars) {
            assertEquals(bar == R.id.sb_thunder_strong_progress ? View.VISIBLE : View.INVISIBLE,
                    activity.findViewById(bar).getVisibility());
        }

        // closed while it plays, the panel's button stays lit
        activity.findViewById(R.id.ib_thunder_down).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_thunder).getVisibility());
        assertEquals(R.drawable.shape_buttons_on, background(activity.findViewById(R.id.ib_thunder)));

        activity.findViewById(R.id.ib_thunder_strong).performClick();
        // The second tap on the playing option leaves the service with no player2.
        assertNull(service.player2);
    }

    @Test
    public void aThunderBarMovedByTheUserIsSavedAndSetsTheVolume() {
        MainActivity activity = Host.open(0);
        activity.findViewById(R.id.ib_thunder_strong).performClick();
        SeekBar bar = activity.findViewById(R.id.sb_thunder_strong_progress);

        // Passes fromUser as true, as a drag by the user would.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 30, true);

        assertEquals(30, activity.getSharedPreferences("PREF", 0).getInt("strong_thunder_audio_progress", 75));
        assertEquals(volume(30), shadowOf(service.player2).getLeftVolume(), 0.0001f);
    }

    @Test
    public void openingOnePanelClosesTheOther() {
        MainActivity activity = Host.open(0);
        activity.findViewById(R.id.ib_music).performClick();
        activity.findViewById(R.id.ib_thunder).performClick();

        assertEquals(View.GONE, activity.findViewById(R.id.ll_music).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_thunder).getVisibility());
        assertEquals(R.drawable.shape_buttons, background(activity.findViewById(R.id.ib_music)));
        assertEquals(R.drawable.shape_buttons_on, background(activity.findViewById(R.id.ib_thunder)));
    }

    @Test
    public void aMusicThemePlaysAtItsSavedVolumeAndANewBindRestoresBothPanels() {
        // commit writes the preference at once, so the value is 40 when the theme starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREF", 0).edit()
                .putInt("eventide_audio_progress", 40).commit();
        // Unlike Host.open, this intent carries no sound_position extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Host.idle(1000);
        first.get().findViewById(R.id.ib_music).performClick();
        first.get().findViewById(R.id.ib_eventide).performClick();
        // The ocean5 bar is among the thunder panel's six, so this leaves a thunder-panel sound
        // and a music theme playing together.
        first.get().findViewById(R.id.ib_ocean5).performClick();

        assertEquals(Host.source(R.raw.birds_myna_sounds6), shadowOf(service.player3).getDataSource());
        assertTrue(service.player3.isPlaying() && service.player3.isLooping());
        assertEquals(volume(40), shadowOf(service.player3).getLeftVolume(), 0.0001f);
        SeekBar bar = first.get().findViewById(R.id.sb_eventide_progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 100, true);
        assertEquals(1f, shadowOf(service.player3).getLeftVolume(), 0f);

        first.pause().stop().destroy();
        // The first screen is destroyed while both sounds play, so the new screen must take their
        // state from the service once it binds.
        MainActivity again = Host.open(0);
        assertEquals(SoundTheme.EVENTIDE, again.musicController.state);
        assertEquals(View.VISIBLE, again.findViewById(R.id.sb_eventide_progress).getVisibility());
        assertEquals(R.drawable.shape_buttons_on, background(again.findViewById(R.id.ib_music)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.sb_ocean5_progress).getVisibility());
        assertEquals(R.drawable.shape_buttons_on, background(again.findViewById(R.id.ib_ocean5)));
        assertEquals(R.drawable.shape_buttons_on, background(again.findViewById(R.id.ib_thunder)));
    }
}
