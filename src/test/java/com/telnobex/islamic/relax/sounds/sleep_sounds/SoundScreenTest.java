/*
 * Drives MainActivity under Robolectric and checks how the sound screen works with the
 * MediaPlayerService that Host.start returns in setUp. The tests check which track player1 holds
 * and how swipes, the play/stop button, the volume bars and page taps change the screen, as well
 * as back presses and closing. Most tests open the screen through Host.open at a zero-based sound
 * position; the last two build the activity directly so they can drive it through pause, stop and
 * destroy.
 */
package com.telnobex.islamic.relax.sounds.sleep_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.matteobattilana.weather.WeatherView;
import com.telnobex.islamic.relax.sounds.sleep_sounds.audio.MediaPlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundScreenTest {
    /**
     * Set afresh before each test; tests read its player1, which holds the current track and is
     * null once playback is stopped.
     */
    MediaPlayerService service;

    @Before
    public void setUp() throws Exception {
        service = Host.start();
    }

    /**
     * Reads the counter text, a one-based position over the total; for example, position 4 shows
     * 5/15.
     */
    static String count(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_sound_count)).getText().toString();
    }

    @Test
    public void opensAtTheSoundWithItsRainAndScene() {
        // Position 4 is zero-based, so the fifth track, name and counter are expected; the weather
        // values are read from the fields WeatherView keeps from its setters.
        MainActivity activity = Host.open(4);

        ShadowMediaPlayer player = shadowOf(service.player1);
        assertEquals(Host.source(R.raw.islamic_sound_5), player.getDataSource());
        assertTrue(service.player1.isPlaying());
        assertTrue(service.player1.isLooping());
        WeatherView weather = activity.findViewById(R.id.weather_view);
        assertEquals(400f, weather.emissionRate, 0f);
        assertEquals(2000, weather.speed);
        assertEquals(0, weather.angle);
        assertEquals("5/15", count(activity));
        assertEquals("Sound5", ((TextView) activity.findViewById(R.id.tv_sound_name)).getText().toString());
    }

    /**
     * Drags left by 60% of the pager width, far enough for the pager to move on a page when the
     * drag ends; Host.settle then lets the scroll finish before the caller reads the page.
     */
    static void swipeToNext(ViewPager pager) {
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        Host.settle(pager);
    }

    @Test
    public void swipingSwitchesTheTrackAndPastTheLastPageWrapsToTheFirst() {
        // Opening at 13 shows the fourteenth track; the asserts pin that the page counted 15/15
        // already plays islamic_sound_1, and that the next swipe lands on item 1, counted 1/15,
        // with the same track kept.
        MainActivity activity = Host.open(13);
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(Host.source(R.raw.islamic_sound_14), shadowOf(service.player1).getDataSource());

        swipeToNext(pager);
        assertEquals("15/15", count(activity));
        assertEquals(Host.source(R.raw.islamic_sound_1), shadowOf(service.player1).getDataSource());

        swipeToNext(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("1/15", count(activity));
        assertEquals(Host.source(R.raw.islamic_sound_1), shadowOf(service.player1).getDataSource());
    }

    @Test
    public void stopThenPlay() {
        MainActivity activity = Host.open(0);
        View playPause = activity.findViewById(R.id.ib_play_pause);

        // The first click stops playback, which the asserts read as player1 released to null and
        // the rain volume row hidden; the second click starts it again.
        playPause.performClick();
        assertNull(service.player1);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_rain_volume).getVisibility());

        playPause.performClick();
        assertTrue(service.player1.isPlaying());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_rain_volume).getVisibility());
    }

    @Test
    public void theRainBarMovedByTheUserIsSavedAndSetsTheVolume() {
        MainActivity activity = Host.open(0);
        SeekBar bar = activity.findViewById(R.id.sb_rain_volume_progress);

        // Calls the listener with fromUser true, as a touch would. With 40, the expected volume is
        // 1 - ln(60)/ln(100) = 1 - 4.094/4.605, about 0.111; the preference default of 75 comes
        // back only if nothing was saved.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 40, true);

        assertEquals(40, activity.getSharedPreferences("PREF", 0).getInt("rain_audio_progress", 75));
        float expected = (float) (1 - Math.log(100 - 40) / Math.log(100));
        assertEquals(expected, shadowOf(service.player1).getLeftVolume(), 0.0001f);
        assertEquals("40", ((TextView) activity.findViewById(R.id.tv_rain_volume_progress_text)).getText().toString());
    }

    @Test
    public void aPageTapHidesTheControlsAndTheNextShowsThem() {
        MainActivity activity = Host.open(0);
        ViewPager pager = activity.findViewById(R.id.pager);
        View widgets = activity.findViewById(R.id.rl_all_widgets);
        View widget = ((MainActivity.PageClickListener) activity.pagerAdapter.listener).widget;
        View page = pager.getChildAt(0);

        page.performClick();
        assertEquals(View.GONE, widgets.getVisibility());
        assertEquals(View.GONE, widget.getVisibility());

        page.performClick();
        assertEquals(View.VISIBLE, widgets.getVisibility());
        assertEquals(View.VISIBLE, widget.getVisibility());
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt() {
        MainActivity activity = Host.open(0);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);

        // The first back press only closes the drawer; Host.settle lets the close finish before
        // the drawer state is read.
        activity.onBackPressed();
        Host.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theMediaVolumeBarAndTheDeviceVolumeFollowEachOther() {
        MainActivity activity = Host.open(0);
        SeekBar bar = activity.findViewById(R.id.sb_volume_progress);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 5, true);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        // Setting the stream volume alone notifies no observer, so the test sends the change on
        // the speaker volume setting itself; Host.idle lets the observer run on the main looper
        // before the bar is read.
        activity.getContentResolver().notifyChange(Settings.System.getUriFor("volume_music_speaker"), null);
        Host.idle(100);
        assertEquals(3, bar.getProgress());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_volume_progress_text)).getText().toString());
    }

    @Test
    public void aClosedScreenStopsWatchingTheDeviceVolume() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        // Exactly one observer is registered on the system settings after setup, and destroy must
        // remove it.
        assertEquals(1, shadowOf(resolver).getContentObservers(Settings.System.CONTENT_URI).size());

        screen.pause().stop().destroy();
        assertTrue(shadowOf(resolver).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
    }

    @Test
    public void closingKeepsTheServiceWhileRainPlaysAndReopeningRestoresTheControls() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("sound_position", 2));
        first.setup();
        Host.idle(1000);
        // Clearing the record leaves only services started by the close itself to be checked.
        app.clearStartedServices();
        first.pause().stop().destroy();
        assertNull(app.getNextStartedService());

        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("sound_position", 2));
        // A new activity at the same position must show the playing state again: the stop icon,
        // the rain row shown and the counter at 3/15 for zero-based position 2.
        MainActivity activity = again.setup().get();
        Host.idle(1000);
        ImageButton playPause = activity.findViewById(R.id.ib_play_pause);
        assertEquals(R.drawable.ic_material_stop, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_rain_volume).getVisibility());
        assertEquals("3/15", count(activity));

        // with nothing playing, closing releases the service
        playPause.performClick();
        app.clearStartedServices();
        again.pause().stop().destroy();
        // The service started on close carries an action extra of 1; 0 is only the default used
        // when the extra is missing.
        assertEquals(1, app.getNextStartedService().getIntExtra("action", 0));
    }
}
