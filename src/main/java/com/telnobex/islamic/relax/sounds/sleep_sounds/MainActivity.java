/*
 * Runs the main player screen: a looping pager of 15 sounds whose page picks the rain track and
 * the weather scene, plus a panel of six looping ocean and thunder sounds, a music panel,
 * favorites, volume bars for the system and for rain, and a sleep timer. Playback lives in
 * MediaPlayerService across three players: player1 holds the page's rain sound, player2 the ocean
 * or thunder choice, and player3 the music, which is read through SoundPanel. onCreate builds the
 * lists and views, starts the service and then binds to it. onServiceConnected keeps the service
 * and rebuilds the controls from what it already plays, so the screen can be reopened while sound
 * keeps going. Slider values persist in the "PREF" preferences under one key per sound, each
 * defaulting to 75. Several handlers use playerService directly, so they rely on the binding
 * having completed.
 */
package com.telnobex.islamic.relax.sounds.sleep_sounds;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.matteobattilana.weather.PrecipType;
import com.github.matteobattilana.weather.WeatherView;
import com.google.android.material.navigation.NavigationView;
import com.telnobex.islamic.relax.sounds.sleep_sounds.audio.MediaPlayerService;

import app.util.StringHelpers;
import app.util.Utils;
import app.melvilor.ui.AdBaseActivity;
import app.melvilor.ui.AmbienceScene;
import app.melvilor.ui.CloseDialogListener;
import app.melvilor.ui.OpenAllAppsListener;
import app.melvilor.ui.RateAppListener;
import app.melvilor.ui.SoundItem;
import app.melvilor.ui.SoundPanel;
import d.d.a.a.a.a.db.SoundDao;
import d.d.a.a.a.a.mode.Intensity;
import d.d.a.a.a.a.mode.SoundTheme;
import d.d.a.a.a.a.pager.SoundPagerAdapter;
import d.d.a.a.a.a.sounds.SoundDialogFragment;
import d.d.a.a.a.a.util.SleepTimer;
import d.d.a.a.a.a.util.TimerTimeSetListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own drawer listener through onNavigationItemSelected. It gets banner and
 * interstitial ads from AdBaseActivity through loadBannerAd and showOrLoadInterstitial.
 */
public class MainActivity extends AdBaseActivity implements NavigationView.OnNavigationItemSelectedListener {


    public static final int defaultValue = 0;
    public TextView ocean4Text;
    public SeekBar ocean4SeekBar;
    public ImageButton ocean5Button;
    public TextView ocean5Text;
    public SeekBar ocean5SeekBar;
    public ImageButton ocean6Button;
    public TextView ocean6Text;
    public SeekBar ocean6SeekBar;
    public SeekBar rainSeekBar;
    public TextView rainText;
    /**
     * Created in onCreate and tied to the service in onServiceConnected. Its isRunning state
     * decides the timer icon in onPrepareOptionsMenu.
     */
    public SleepTimer timerController;
    public WeatherView weatherView;
    public ImageButton thunderNormalButton;
    public TextView thunderNormalText;
    public SeekBar thunderNormalSeekBar;
    public ImageButton thunderStrongButton;
    public TextView thunderStrongText;
    public SeekBar thunderStrongSeekBar;
    public ImageButton thunderDistantButton;
    public TextView thunderDistantText;
    public SeekBar thunderDistantSeekBar;
    /**
     * Real index of the page on screen into both soundList and sceneList. onPageSelected sets it;
     * playRainSound, startRainPlayback and the favorite button read it.
     */
    public int currentIndex;
    public ImageButton ocean4Button;
    public SeekBar volumeSeekBar;
    public TextView volumeText;
    /**
     * Registered in onCreate and unregistered in onDestroy. It is kept in a field so the same
     * instance can be passed to both calls.
     */
    public VolumeObserver volumeObserver;
    public ImageView favoriteButton;
    public LinearLayout thunderLayout;
    public LinearLayout musicLayout;
    public ImageButton soundsButton;
    public ImageButton thunderButton;
    public ImageButton playPauseButton;
    public ImageButton musicButton;
    public ImageButton favoriteListButton;
    public ViewPager pager;
    /**
     * Adapter positions run from 0 to realCount() + 1. The page listener redirects the two outer
     * positions, so sound i opens at position i + 1.
     */
    public SoundPagerAdapter pagerAdapter;
    public List<SoundItem> soundList = new ArrayList<>();
    /**
     * Weather scenes read by the same index as soundList (through startPosition, currentIndex and
     * realPosition). The order of the entries must therefore follow the order in addSounds.
     */
    public List<AmbienceScene> sceneList = new ArrayList<>();
    /**
     * onCreate replaces this with the favorites the DAO has stored. The favorite button keeps it
     * in step with the database, and showSoundList passes this same list object to the dialog.
     */
    public List<SoundItem> favoriteList = new ArrayList<>();
    /**
     * Null until onServiceConnected runs. isRainPlaying and isThunderPlaying allow for that, but
     * the slider and button handlers call it directly.
     */
    public MediaPlayerService playerService;
    /**
     * Index of the sound to open, taken from the "sound_position" extra (0 when the extra is
     * absent). The pager shows it at position startPosition + 1.
     */
    public int startPosition;
    public LinearLayout rainVolumeLayout;
    /**
     * Created in onCreate before the bind. onServiceConnected gives it the service, and
     * isMusicPlaying reads the service through it, not through playerService.
     */
    public SoundPanel musicController;
    /**
     * Bound in onCreate with BIND_AUTO_CREATE and unbound in onDestroy. Because the service is
     * also started, playback survives the activity, and this callback must rebuild the UI to match
     * it.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {

            // The cast only works for a service running in the same process that returns its
            // LocalBinder from onBind.
            MediaPlayerService.LocalBinder localBinder = (MediaPlayerService.LocalBinder) binder;
            playerService = localBinder.getService();

            // Rain is already playing, for example when the screen is reopened. The UI is restored
            // without restarting the player. onPageSelected replays rain only if the page's sound
            // differs from player1Id.
            if (isRainPlaying(MainActivity.this)) {
                playPauseButton.setImageResource(R.drawable.ic_material_stop);
                rainVolumeLayout.setVisibility(View.VISIBLE);
                // With sound_position 3 this selects adapter position 4. The scene is applied
                // directly by startPosition, because onPageSelected applies one only when it
                // switches the rain track.
                pager.setCurrentItem(startPosition + 1, false);
                applyAmbienceScene(sceneList.get(startPosition));
            } else {
                // When nothing plays yet, the page change and rain start are posted 500 ms later
                // on the main thread. The Handler is built on that thread, so its Looper is the UI
                // one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // setCurrentItem runs onPageSelected, which sets currentIndex, before
                        // startRainPlayback reads it. Swapping these two lines would start the
                        // sound of the previously shown page.
                        pager.setCurrentItem(startPosition + 1, false);
                        startRainPlayback();
                    }
                }, 500L);
            }

            // Maps the player2Id that playThunderSound recorded back to its Intensity. The panel
            // then shows the bar and highlight of the sound that is really playing.
            if (isThunderPlaying(MainActivity.this)) {
                int id = playerService.player2Id;
                Intensity state;
                switch (id) {
                    case R.raw.ocean_sound1:
                        state = Intensity.NORMAL;
                        break;
                    case R.raw.ocean_sound2:
                        state = Intensity.STRONG;
                        break;
                    case R.raw.ocean_sound3:
                        state = Intensity.DISTANT;
                        break;
                    case R.raw.ocean_sound4:
                        state = Intensity.OCEAN4;
                        break;
                    case R.raw.ocean_sound5:
                        state = Intensity.OCEAN5;
                        break;
                    case R.raw.ocean_sound6:
                        state = Intensity.OCEAN6;
                        break;
                    default:
                        // An unknown resource becomes NO. The second switch has no NO case, so no
                        // sound control lights up, but the thunder button below is still
                        // highlighted.
                        state = Intensity.NO;
                        break;
                }
                // soundMode has to match the playing sound. thunderClickListener treats a tap on
                // the current mode's button as stop, and playThunderSound picks its saved volume
                // by this field.
                soundMode = state;
                switch (soundMode) {
                    case NORMAL:
                        showNormalControls();
                        break;
                    case STRONG:
                        showStrongControls();
                        break;
                    case DISTANT:
                        showDistantControls();
                        break;
                    case OCEAN4:
                        showOcean4Controls();
                        break;
                    case OCEAN5:
                        showOcean5Controls();
                        break;
                    case OCEAN6:
                        showOcean6Controls();
                        break;
                }
                // The panel button is shown as on whenever player2 plays, even while its panel is
                // closed.
                thunderButton.setBackgroundResource(R.drawable.shape_buttons_on);
                thunderButton.setColorFilter(ContextCompat.getColor(MainActivity.this,
                        R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
            }

            // Restore the music panel from the track the service is playing
            SoundPanel panel = musicController;
            MediaPlayerService service = playerService;
            // This is assigned before the null check, so isMusicPlaying sees the same service as
            // the rest of the activity once the binding exists.
            panel.playerService = service;
            if (service != null && service.isPlayer3Playing()) {
                Log.e("musicState", String.valueOf(panel.playerService.player3Id));
                SoundTheme theme;
                // Each music resource matches one theme: sparrow to RELAXING_PIANO, red wattled to
                // DEEP_SERENTLY, kite to A_TOUCH_OF_ZEN, squirrel to REIKI_HEALING, bulbul to
                // ISLAND_PARADISE and myna to EVENTIDE.
                switch (panel.playerService.player3Id) {
                    case R.raw.birds_bulbul_sound5:
                        theme = SoundTheme.ISLAND_PARADISE;
                        break;
                    case R.raw.birds_kite_sound3:
                        theme = SoundTheme.A_TOUCH_OF_ZEN;
                        break;
                    case R.raw.birds_myna_sounds6:
                        theme = SoundTheme.EVENTIDE;
                        break;
                    case R.raw.birds_red_wattled_sound2:
                        theme = SoundTheme.DEEP_SERENTLY;
                        break;
                    case R.raw.birds_sparrow_sound_1:
                        theme = SoundTheme.RELAXING_PIANO;
                        break;
                    case R.raw.birds_squirrel_sound4:
                        theme = SoundTheme.REIKI_HEALING;
                        break;
                    default:
                        theme = SoundTheme.NO;
                        break;
                }
                panel.state = theme;
                Log.e("musicState", theme.name());
                SoundTheme current = panel.state;
                // Lights the button of the restored theme. For NO none of the branches match, and
                // nothing is highlighted.
                if (current == SoundTheme.RELAXING_PIANO) {
                    panel.highlightRelaxingPiano();
                } else if (current == SoundTheme.DEEP_SERENTLY) {
                    panel.highlightDeepSerently();
                } else if (current == SoundTheme.A_TOUCH_OF_ZEN) {
                    panel.highlightTouchOfZen();
                } else if (current == SoundTheme.REIKI_HEALING) {
                    panel.highlightReikiHealing();
                } else if (current == SoundTheme.ISLAND_PARADISE) {
                    panel.highlightIslandParadise();
                } else if (current == SoundTheme.EVENTIDE) {
                    panel.highlightEventide();
                }
            }

            // Attach the sleep timer to the service
            SleepTimer timer = timerController;
            (timer.service = playerService).listener = timer.listener;
            // A timer started before the screen was recreated is still running.
            // invalidateOptionsMenu makes onPrepareOptionsMenu swap in the timer-off icon, and the
            // countdown display is shown again.
            if (timer.isRunning()) {
                timer.activity.invalidateOptionsMenu();
                timer.display.setVisibility(View.VISIBLE);
            }

            // The music panel button gets the same on look as the thunder one when player3 is
            // already playing.
            if (isMusicPlaying(MainActivity.this)) {
                musicButton.setBackgroundResource(R.drawable.shape_buttons_on);
                musicButton.setColorFilter(ContextCompat.getColor(MainActivity.this,
                        R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    };
    /**
     * One listener serves both the system volume bar and the rain bar. It tells them apart by view
     * id.
     */
    public SeekBar.OnSeekBarChangeListener volumeProgressListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // Calls to setProgress from code, in onCreate and VolumeObserver, arrive with fromUser
            // false and are ignored. This keeps a volume read from being written back to
            // AudioManager.
            if (fromUser) {
                Context context;
                // This bar's max is getStreamMaxVolume, so progress is a STREAM_MUSIC index. For
                // example, 7 on a 15-step device sets index 7 of 15.
                if (seekBar.getId() == R.id.sb_volume_progress) {
                    context = MainActivity.this;
                    // From Android M on, FLAG_ALLOW_RINGER_MODES lets a change at the bottom of
                    // the range move the ringer mode. The platform can refuse that with an
                    // exception while Do Not Disturb access is missing, so only this branch
                    // catches.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        try {
                            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_ALLOW_RINGER_MODES);
                        } catch (Exception e) {
                            // The bar has already moved even though the volume did not. The next
                            // VolumeObserver change or screen start resyncs it.
                            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                            // Ask for Do Not Disturb access when the volume change was refused
                            if (!nm.isNotificationPolicyAccessGranted()) {
                                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                context.startActivity(intent);
                            }

                        }

                    } else {
                        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_ALLOW_RINGER_MODES);
                    }
                } else if (seekBar.getId() == R.id.sb_rain_volume_progress) {
                    // The saved value is the one playRainSound reads as the starting rain volume
                    // the next time a rain track is created.
                    Utils.saveInt(MainActivity.this, "rain_audio_progress", progress);
                    // Only this player's volume is set. The system media volume still scales it.
                    playerService.setPlayer1Volume(progress);
                    rainText.setText(String.valueOf(progress));
                    Utils.saveInt(MainActivity.this, "rain_audio_progress", progress);
                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
    /**
     * Which of the six ocean and thunder sounds player2 is meant to play. NO means none;
     * resetThunderControls sets it to NO and stops player2.
     */
    public Intensity soundMode = Intensity.NO;
    /**
     * Each of the six buttons acts as a toggle. A tap on the active mode stops it; a tap on any
     * other mode clears all six, then shows and plays the chosen one.
     */
    public View.OnClickListener thunderClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.ib_thunder_normal) {
                // Order matters. resetThunderControls sets soundMode to NO and stops player2, so
                // the new mode is assigned after it and before playThunderSound, which chooses the
                // saved volume by soundMode.
                if (soundMode != Intensity.NORMAL) {
                    resetThunderControls(MainActivity.this);
                    soundMode = Intensity.NORMAL;
                    showNormalControls();
                    playThunderSound(MainActivity.this, R.raw.ocean_sound1);
                } else
                    resetThunderControls(MainActivity.this);
            } else if (view.getId() == R.id.ib_thunder_strong) {
                if (soundMode != Intensity.STRONG) {
                    resetThunderControls(MainActivity.this);
                    soundMode = Intensity.STRONG;
                    showStrongControls();
                    playThunderSound(MainActivity.this, R.raw.ocean_sound2);
                } else
                    resetThunderControls(MainActivity.this);
            } else if (view.getId() == R.id.ib_thunder_distant) {
                if (soundMode != Intensity.DISTANT) {
                    resetThunderControls(MainActivity.this);
                    soundMode = Intensity.DISTANT;
                    showDistantControls();
                    playThunderSound(MainActivity.this, R.raw.ocean_sound3);
                } else
                    resetThunderControls(MainActivity.this);
            } else if (view.getId() == R.id.ib_ocean4) {
                if (soundMode != Intensity.OCEAN4) {
                    resetThunderControls(MainActivity.this);
                    soundMode = Intensity.OCEAN4;
                    showOcean4Controls();
                    playThunderSound(MainActivity.this, R.raw.ocean_sound4);
                } else
                    resetThunderControls(MainActivity.this);
            } else if (view.getId() == R.id.ib_ocean5) {
                if (soundMode != Intensity.OCEAN5) {
                    resetThunderControls(MainActivity.this);
                    soundMode = Intensity.OCEAN5;
                    showOcean5Controls();
                    playThunderSound(MainActivity.this, R.raw.ocean_sound5);
                } else
                    resetThunderControls(MainActivity.this);
            } else if (view.getId() == R.id.ib_ocean6) {
                if (soundMode != Intensity.OCEAN6) {
                    resetThunderControls(MainActivity.this);
                    soundMode = Intensity.OCEAN6;
                    showOcean6Controls();
                    playThunderSound(MainActivity.this, R.raw.ocean_sound6);
                } else
                    resetThunderControls(MainActivity.this);
            }
        }
    };
    /**
     * Each of the six bars saves under its own preference key. playThunderSound restores that key
     * when its sound is chosen again.
     */
    public SeekBar.OnSeekBarChangeListener thunderProgressListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                // The text label follows the bar so the panel shows the same number that is saved.
                if (seekBar.getId() == R.id.sb_thunder_normal_progress) {
                    thunderNormalText.setText(String.valueOf(progress));
                    thunderNormalSeekBar.setProgress(progress);
                    Utils.saveInt(MainActivity.this, "thunder_audio_progress", progress);
                } else if (seekBar.getId() == R.id.sb_thunder_strong_progress) {
                    thunderStrongText.setText(String.valueOf(progress));
                    thunderStrongSeekBar.setProgress(progress);
                    Utils.saveInt(MainActivity.this, "strong_thunder_audio_progress", progress);
                } else if (seekBar.getId() == R.id.sb_thunder_distant_progress) {
                    thunderDistantText.setText(String.valueOf(progress));
                    thunderDistantSeekBar.setProgress(progress);
                    Utils.saveInt(MainActivity.this, "distant_thunder_audio_progress", progress);
                } else if (seekBar.getId() == R.id.sb_ocean4_progress) {
                    ocean4Text.setText(String.valueOf(progress));
                    ocean4SeekBar.setProgress(progress);
                    Utils.saveInt(MainActivity.this, "ocean4_progress", progress);
                } else if (seekBar.getId() == R.id.sb_ocean5_progress) {
                    ocean5Text.setText(String.valueOf(progress));
                    ocean5SeekBar.setProgress(progress);
                    Utils.saveInt(MainActivity.this, "ocean5_progress", progress);
                } else if (seekBar.getId() == R.id.sb_ocean6_progress) {
                    ocean6Text.setText(String.valueOf(progress));
                    ocean6SeekBar.setProgress(progress);
                    Utils.saveInt(MainActivity.this, "ocean6_progress", progress);
                }
                // This is applied for whichever bar moved. resetThunderControls hides all six bars
                // and only the chosen sound's bar is shown again, so the bar the user can drag
                // belongs to the sound player2 plays.
                playerService.setPlayer2Volume(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };
    private List<SoundItem> musicList = new ArrayList<>();
    /**
     * Handles the bottom bar. Sounds and favorites open the list dialog; the thunder and music
     * buttons open or close their panels; play/pause toggles rain.
     */
    public View.OnClickListener mainClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ib_sounds:
                    showSoundList(0);
                    break;
                // The music panel is closed first, so at most one of the two panels is open. Its
                // button goes back to off only when no music is playing.
                case R.id.ib_thunder:

                    if (musicLayout.getVisibility() == View.VISIBLE) {
                        musicLayout.setVisibility(View.GONE);
                        if (!isMusicPlaying(MainActivity.this)) {
                            resetMusicButton(MainActivity.this);
                        }
                    }
                    // A second tap closes the panel. The button stays lit while player2 still
                    // plays, which matches how onServiceConnected shows it.
                    if (thunderLayout.getVisibility() == View.VISIBLE) {
                        thunderLayout.setVisibility(View.GONE);
                        // This uses playerService directly rather than isThunderPlaying, so it
                        // needs the binding to exist.
                        if (!playerService.isPlayer2Playing()) {
                            resetThunderButton(MainActivity.this);
                        }
                    } else {
                        thunderLayout.setVisibility(View.VISIBLE);
                        thunderButton.setBackgroundResource(R.drawable.shape_buttons_on);
                        thunderButton.setColorFilter(ContextCompat.getColor(MainActivity.this,
                                R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                    }
                    break;
                // Mirrors the thunder case with the panels swapped. It closes the thunder panel,
                // then toggles the music panel.
                case R.id.ib_music:
                    if (thunderLayout.getVisibility() == View.VISIBLE) {
                        thunderLayout.setVisibility(View.GONE);
                        if (!isThunderPlaying(MainActivity.this)) {
                            resetThunderButton(MainActivity.this);
                        }
                    }
                    if (musicLayout.getVisibility() == View.VISIBLE) {
                        musicLayout.setVisibility(View.GONE);
                        if (!isMusicPlaying(MainActivity.this)) {
                            resetMusicButton(MainActivity.this);
                        }
                    } else {
                        musicLayout.setVisibility(View.VISIBLE);
                        musicButton.setBackgroundResource(R.drawable.shape_buttons_on);
                        musicButton.setColorFilter(ContextCompat.getColor(MainActivity.this,
                                R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
                    }
                    break;
                case R.id.ib_play_pause:
                    // Stopping rain also hides the rain volume row and resets the weather to the
                    // default scene. Starting rain plays the current page's sound with its scene.
                    if (isRainPlaying(MainActivity.this)) {
                        playerService.stopPlayer1();
                        playPauseButton.setImageResource(R.drawable.ic_material_play);
                        rainVolumeLayout.setVisibility(View.GONE);
                        setupDefaultWeather();
                    } else {
                        startRainPlayback();
                    }
                    break;
                // Type 1 makes showSoundList pass favoriteList to the dialog; type 0 passes
                // soundList.
                case R.id.ib_favorite_list:
                    showSoundList(1);
                    break;
            }
        }
    };
    /**
     * The panel's down arrow closes it. The panel button only goes back to off when no ocean or
     * thunder sound plays.
     */
    public View.OnClickListener thunderDownListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.ib_thunder_down) {
                thunderLayout.setVisibility(View.GONE);
                if (!isThunderPlaying(MainActivity.this)) {
                    resetThunderButton(MainActivity.this);
                }
            }
        }
    };
    /**
     * Same as the thunder arrow but for the music panel. It reads player3 through playerService,
     * so the binding must exist.
     */
    public View.OnClickListener musicDownListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.ib_music_down) {
                musicLayout.setVisibility(View.GONE);
                if (!playerService.isPlayer3Playing()) {
                    resetMusicButton(MainActivity.this);
                }
            }
        }
    };
    /**
     * Makes the pager loop. Landing on an outer position saves the matching inner position, and
     * the jump happens once scrolling stops, so the swipe animation is not cut short.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        // Page to jump to once scrolling stops, for the looping pager
        public int pendingPosition = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Jumping only at SCROLL_STATE_IDLE with smooth scroll off lets the swipe finish
            // first. The value is reset to -1 so the jump is not repeated.
            if (state == ViewPager.SCROLL_STATE_IDLE && pendingPosition >= 0) {
                pager.setCurrentItem(pendingPosition, false);
                pendingPosition = -1;
            }
        }

        @Override
        public void onPageSelected(int position) {
            int realCount = pagerAdapter.realCount();
            // With realCount 15, swiping back from position 1 lands on 0 and saves 15, the last
            // real page. Swiping forward from 15 lands on 16 and saves 1.
            if (position == 0) {
                pendingPosition = realCount;
            } else if (position == realCount + 1) {
                pendingPosition = 1;
            }

            // These two labels are looked up on each page change rather than kept in fields.
            TextView count = (TextView) findViewById(R.id.tv_sound_count);
            TextView name = (TextView) findViewById(R.id.tv_sound_name);

            // The adapter maps the pager position to an index into soundList. That index becomes
            // currentIndex for the favorite button and for playback.
            int realPosition = pagerAdapter.toRealPosition(position);
            SoundItem item = soundList.get(realPosition);
            // Shows a 1-based position over the count. The third real page reads "3/15".
            count.setText((realPosition + 1) + "/" + pagerAdapter.realCount());
            name.setText(item.title);
            currentIndex = realPosition;

            // Update favorite state
            favoriteButton.setImageResource(isFavorite(item)
                    ? R.drawable.ic_material_favorite_on
                    : R.drawable.ic_material_favorite);

            // Rain follows the page only while it is already playing. If player1 already holds
            // this item's rain resource, the track and scene are left alone.
            if (isRainPlaying(MainActivity.this) && playerService.player1Id != item.soundRain) {
                playRainSound();
                // The scene comes from the same index as the sound. Paging while rain is stopped
                // keeps the default weather.
                applyAmbienceScene(sceneList.get(realPosition));
            }
        }
    };

    /**
     * Replaces player2 with a new looping MediaPlayer for the resource and records its id.
     * onServiceConnected uses that id to restore soundMode. The caller must set soundMode first,
     * because the starting volume is read from that mode's preference key.
     */
    public static void playThunderSound(MainActivity main, int soundResId) {
        main.playerService.stopPlayer2();
        MediaPlayerService service = main.playerService;
        service.stopPlayer2();
        (service.player2 = MediaPlayer.create(service, soundResId)).setLooping(true);
        // player2Id is recorded after start. It is the only link from the service back to the
        // Intensity shown in the panel.
        service.player2.start();
        service.player2Id = soundResId;
        int volume;
        // Each mode reads its own saved bar value, 75 when nothing is saved. For example, STRONG
        // with nothing saved starts at 75, and after the strong bar is set to 40 it starts at 40.
        if (main.soundMode == Intensity.NORMAL) {
            volume = main.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("thunder_audio_progress", 75);
        } else if (main.soundMode == Intensity.STRONG) {
            volume = main.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("strong_thunder_audio_progress", 75);
        } else if (main.soundMode == Intensity.DISTANT) {
            volume = main.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("distant_thunder_audio_progress", 75);
        } else if (main.soundMode == Intensity.OCEAN4) {
            volume = main.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("ocean4_progress", 75);
        } else if (main.soundMode == Intensity.OCEAN5) {
            volume = main.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("ocean5_progress", 75);
        } else if (main.soundMode == Intensity.OCEAN6) {
            volume = main.getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("ocean6_progress", 75);
        } else volume = 100;
        main.playerService.setPlayer2Volume(volume);
    }


    /**
     * Gives the music panel button its off look again: plain background and white icon.
     */
    public static void resetMusicButton(MainActivity main) {
        main.musicButton.setBackgroundResource(R.drawable.shape_buttons);
        main.musicButton.setColorFilter(ContextCompat.getColor(main,
                R.color.white), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Gives the thunder panel button its off look again. This is separate from
     * resetThunderControls, which handles the six sound buttons inside the panel.
     */
    public static void resetThunderButton(MainActivity main) {
        main.thunderButton.setBackgroundResource(R.drawable.shape_buttons);
        main.thunderButton.setColorFilter(ContextCompat.getColor(main,
                R.color.white), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Returns false while unbound, so it is safe to call before onServiceConnected.
     */
    public static boolean isRainPlaying(MainActivity main) {
        return main.playerService != null && main.playerService.isPlayer1Playing();
    }

    public static boolean isThunderPlaying(MainActivity main) {
        return main.playerService != null && main.playerService.isPlayer2Playing();
    }

    /**
     * Goes through musicController.playerService, which stays null until onServiceConnected sets
     * it.
     */
    public static boolean isMusicPlaying(MainActivity main) {
        MediaPlayerService service = main.musicController.playerService;
        return service != null && service.isPlayer3Playing();
    }

    /**
     * Clears the ocean and thunder choice. It greys all six buttons, hides all six labels and
     * bars, and stops player2. It calls playerService directly, so it needs the binding.
     */
    public static void resetThunderControls(MainActivity main) {
        main.soundMode = Intensity.NO;

        main.thunderNormalButton.setBackgroundResource(R.drawable.shape_buttons_off);
        main.thunderNormalButton.setColorFilter(ContextCompat.getColor(main, R.color.white), PorterDuff.Mode.SRC_IN);
        main.thunderNormalText.setVisibility(View.INVISIBLE);
        main.thunderNormalSeekBar.setVisibility(View.INVISIBLE);

        main.thunderStrongButton.setBackgroundResource(R.drawable.shape_buttons_off);
        main.thunderStrongButton.setColorFilter(ContextCompat.getColor(main, R.color.white), PorterDuff.Mode.SRC_IN);
        main.thunderStrongText.setVisibility(View.INVISIBLE);
        main.thunderStrongSeekBar.setVisibility(View.INVISIBLE);

        main.thunderDistantButton.setBackgroundResource(R.drawable.shape_buttons_off);
        main.thunderDistantButton.setColorFilter(ContextCompat.getColor(main, R.color.white), PorterDuff.Mode.SRC_IN);
        main.thunderDistantText.setVisibility(View.INVISIBLE);
        main.thunderDistantSeekBar.setVisibility(View.INVISIBLE);

        main.ocean4Button.setBackgroundResource(R.drawable.shape_buttons_off);
        main.ocean4Button.setColorFilter(ContextCompat.getColor(main, R.color.white), PorterDuff.Mode.SRC_IN);
        main.ocean4Text.setVisibility(View.INVISIBLE);
        main.ocean4SeekBar.setVisibility(View.INVISIBLE);

        main.ocean5Button.setBackgroundResource(R.drawable.shape_buttons_off);
        main.ocean5Button.setColorFilter(ContextCompat.getColor(main, R.color.white), PorterDuff.Mode.SRC_IN);
        main.ocean5Text.setVisibility(View.INVISIBLE);
        main.ocean5SeekBar.setVisibility(View.INVISIBLE);

        main.ocean6Button.setBackgroundResource(R.drawable.shape_buttons_off);
        main.ocean6Button.setColorFilter(ContextCompat.getColor(main, R.color.white), PorterDuff.Mode.SRC_IN);
        main.ocean6Text.setVisibility(View.INVISIBLE);
        main.ocean6SeekBar.setVisibility(View.INVISIBLE);
        // Stopping here is what makes a second tap on the active button silence it, since the
        // click listener only calls this method in that case.
        main.playerService.stopPlayer2();
    }

    /**
     * The weather shown while no rain plays: rain particles at emission 5 and speed 500, falling
     * straight.
     */
    public final void setupDefaultWeather() {

        weatherView.setWeatherData(PrecipType.RAIN);
        weatherView.setFadeOutPercent(0);
        weatherView.setEmissionRate(5.0F);
        weatherView.setSpeed(500);
        // Same angle math as applyAmbienceScene with a fixed angle of 90: 90 - 90 gives 0.
        weatherView.setAngle(90 - 90);
        Log.e("data", 5.0F + ":Emission");
        Log.e("data", 500 + ":Speed");


    }

    /**
     * Matches by id rather than by reference, so items from the DAO match the pager's own
     * SoundItem objects. The scan is linear and is empty-safe: an empty favoriteList returns
     * false.
     */
    public final boolean isFavorite(SoundItem item) {
        for (SoundItem s : favoriteList) {
            if (item.id == s.id) return true;
        }
        return false;
    }

    /**
     * Replaces player1 with a looping player for the soundRain of soundList[currentIndex]. It
     * records player1Id so onPageSelected can skip replaying the same track.
     */
    public final void playRainSound() {


        Log.e("audio", "play: " + currentIndex);

        // currentIndex must already point at the page on screen. onServiceConnected sets the page
        // before it starts rain for that reason.
        SoundItem sound = soundList.get(currentIndex);
        int rawResId = sound.soundRain;

        playerService.stopPlayer1();
        MediaPlayerService service = playerService;
        service.stopPlayer1();
        (service.player1 = MediaPlayer.create(service, rawResId)).setLooping(true);
        service.player1.start();
        // Recording the id after start matches playThunderSound. onPageSelected compares page
        // items against this value.
        service.player1Id = rawResId;
        // A new player starts at the saved rain bar value, or 75 when nothing is saved, so the
        // volume carries across tracks.
        int volume = getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("rain_audio_progress", 75);
        playerService.setPlayer1Volume(volume);

        // Setting the stop icon here covers both callers, startRainPlayback and onPageSelected.
        playPauseButton.setImageResource(R.drawable.ic_material_stop);
    }

    /**
     * Moves the weather view to a scene's rain settings. The emission rate and speed are passed on
     * as they are.
     */
    public final void applyAmbienceScene(AmbienceScene scene) {

        weatherView.setWeatherData(PrecipType.RAIN);
        weatherView.setFadeOutPercent(0);
        weatherView.setEmissionRate(scene.emissionRate);
        weatherView.setSpeed(scene.speed);
        // The scene angle is offset by 90. A scene angle of 90 gives 0, the same as the default
        // weather, and 135 gives 45.
        weatherView.setAngle(scene.angle - 90);
        Log.e("data", scene.emissionRate + ":Emission");
        Log.e("data", scene.speed + ":Speed");
    }

    /**
     * Type 0 shows all sounds; any other value shows the favorites.
     */
    public void showSoundList(int type) {

        List<SoundItem> list = type == 0 ? soundList : favoriteList;

        // Open dialog fragment
        SoundDialogFragment dialog = new SoundDialogFragment();
        // This hands over the list object itself, so changes to favoriteList made by the button
        // are in the list the dialog holds.
        dialog.sounds = list;
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Brings the controls in line with what the service plays, after a pick in the sound dialog or
     * a change of the sleep timer (which stops every sound at zero).
     */
    public void refreshUi() {
        // Each part is reset only when its player is idle, so a sound that still plays keeps its
        // controls.
        if (!isRainPlaying(this)) {
            playPauseButton.setImageResource(R.drawable.ic_material_play);
            rainVolumeLayout.setVisibility(View.GONE);
            setupDefaultWeather();
        }
        if (!isThunderPlaying(this)) {
            resetThunderControls(this);
            // The button stays lit while its panel is open. This is the same rule the panel
            // buttons follow in mainClickListener.
            if (thunderLayout.getVisibility() != View.VISIBLE) {
                resetThunderButton(this);
            }
        }
        if (!isMusicPlaying(this)) {
            // Clears the music theme highlights. The panel button is handled separately, as for
            // thunder.
            SoundPanel.resetButtons(musicController);
            if (musicLayout.getVisibility() != View.VISIBLE) {
                resetMusicButton(this);
            }
        }
    }

    /**
     * The drawer's items each open a dialog; its negative button only dismisses it.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Any item other than nav_more_apps, the rate or feedback entry included, gets the
        // feedback dialog.
        if (item.getItemId() == R.id.nav_more_apps) {
            builder.setMessage("See more apps?")
                    .setPositiveButton("Open", new OpenAllAppsListener(this));
        } else {
            builder.setMessage("Send feedback by email?")
                    .setPositiveButton("Send", new RateAppListener(this));
        }
        // The drawer closes right after the dialog is shown, so the dialog appears over the closed
        // drawer.
        builder.setNegativeButton("Cancel", new CloseDialogListener(this)).show();
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first and the screen stays.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // The result is set before the back dispatch finishes the screen, so the caller
            // receives RESULT_OK.
            setResult(Activity.RESULT_OK, new Intent());
            getOnBackPressedDispatcher().onBackPressed();
            // The slide animation is set after the dispatch, for the transition that the finish
            // starts.
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        }
    }

    /**
     * The 15 sounds in pager order. The menu screen lists the same ones, so a row's position is the
     * "sound_position" this screen opens at.
     */
    public static void addSounds(List<SoundItem> soundList) {
        // The ids 1 to 15 are what isFavorite and the favorite list compare, and what the DAO
        // stores.
        soundList.add(new SoundItem(1, "Sound1",
                R.drawable.bg_1, R.drawable.bg_1, R.raw.islamic_sound_1));
        soundList.add(new SoundItem(2, "Sound2",
                R.drawable.bg_2, R.drawable.bg_2, R.raw.islamic_sound_2));
        soundList.add(new SoundItem(3, "Sound3",
                R.drawable.bg_3, R.drawable.bg_3, R.raw.islamic_sound_3));
        soundList.add(new SoundItem(4, "Sound4",
                R.drawable.bg_4, R.drawable.bg_4, R.raw.islamic_sound_4));
        soundList.add(new SoundItem(5, "Sound5",
                R.drawable.bg_5, R.drawable.bg_5, R.raw.islamic_sound_5));
        soundList.add(new SoundItem(6, "Sound6",
                R.drawable.bg_6, R.drawable.bg_6, R.raw.islamic_sound_6));
        soundList.add(new SoundItem(7, "Sound7",
                R.drawable.bg_7, R.drawable.bg_7, R.raw.islamic_sound_7));
        soundList.add(new SoundItem(8, "Sound8",
                R.drawable.bg_8, R.drawable.bg_8, R.raw.islamic_sound_8));
        soundList.add(new SoundItem(9, "Sound9",
                R.drawable.bg_9, R.drawable.bg_9, R.raw.islamic_sound_9));
        soundList.add(new SoundItem(10, "Sound10",
                R.drawable.bg_10, R.drawable.bg_10, R.raw.islamic_sound_10));
        soundList.add(new SoundItem(11, "Sound11",
                R.drawable.bg_11, R.drawable.bg_11, R.raw.islamic_sound_11));
        soundList.add(new SoundItem(12, "Sound12",
                R.drawable.bg_12, R.drawable.bg_12, R.raw.islamic_sound_12));
        soundList.add(new SoundItem(13, "Sound13",
                R.drawable.bg_13, R.drawable.bg_13, R.raw.islamic_sound_13));
        soundList.add(new SoundItem(14, "Sound14",
                R.drawable.bg_14, R.drawable.bg_14, R.raw.islamic_sound_14));
        soundList.add(new SoundItem(15, "Sound15",
                R.drawable.bg_15, R.drawable.bg_15, R.raw.islamic_sound_1));
    }

    /**
     * Order matters in this method. The views, lists, musicController, timerController and
     * weatherView must all exist before bindService, because onServiceConnected uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This is the index the service callback later shows and plays, through startPosition + 1.
        startPosition = getIntent().getIntExtra("sound_position", 0);
        loadBannerAd();
        // Starting the service with action 0 before binding keeps it alive after unbindService.
        // That is what lets playback outlast this screen.
        Intent intent = new Intent(MainActivity.this, MediaPlayerService.class);
        intent.putExtra("action", 0);
        startService(intent);
        // The favorites are read from the DAO on the main thread, before the pager shows its first
        // page.
        final SoundDao soundDao = ((App) getApplication()).database.soundDao();
        favoriteList = soundDao.getAll();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // The toggle listens to the drawer, and syncState matches the toolbar icon to the drawer's
        // current state.
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        favoriteButton = (ImageView) findViewById(R.id.iv_sound_favorite);
        thunderLayout = (LinearLayout) findViewById(R.id.ll_thunder);
        musicLayout = (LinearLayout) findViewById(R.id.ll_music);
        soundsButton = (ImageButton) findViewById(R.id.ib_sounds);
        thunderButton = (ImageButton) findViewById(R.id.ib_thunder);
        playPauseButton = (ImageButton) findViewById(R.id.ib_play_pause);
        musicButton = (ImageButton) findViewById(R.id.ib_music);
        favoriteListButton = (ImageButton) findViewById(R.id.ib_favorite_list);

        // One listener handles all five bottom buttons and tells them apart by view id.
        soundsButton.setOnClickListener(mainClickListener);
        thunderButton.setOnClickListener(mainClickListener);
        playPauseButton.setOnClickListener(mainClickListener);
        musicButton.setOnClickListener(mainClickListener);
        favoriteListButton.setOnClickListener(mainClickListener);

        findViewById(R.id.ib_thunder_down).setOnClickListener(thunderDownListener);
        findViewById(R.id.ib_music_down).setOnClickListener(musicDownListener);


        // soundList must be filled before the adapter is built, and before any page callback reads
        // it by index.
        addSounds(soundList);

        // Scenes are added in the same index order as soundList. Entries made with new
        // AmbienceScene() use the scene class's own defaults.
        StringHelpers.addEntry(100, 2000, 450, sceneList);
        StringHelpers.addEntry(90, 1000, 200, sceneList);
        StringHelpers.addEntry(90, 4000, 150, sceneList);
        StringHelpers.addEntry(85, 5000, 100, sceneList);
        StringHelpers.addEntry(90, 2000, 400, sceneList);
        StringHelpers.addEntry(90, 1000, 100, sceneList);
        StringHelpers.addEntry(90, 2000, 450, sceneList);
        sceneList.add(new AmbienceScene());
        StringHelpers.addEntry(90, 5000, 500, sceneList);
        sceneList.add(new AmbienceScene());
        StringHelpers.addEntry(92, 1000, 500, sceneList);
        StringHelpers.addEntry(90, 2000, 100, sceneList);
        sceneList.add(new AmbienceScene());
        sceneList.add(new AmbienceScene(900, 90, 250, 100));
        StringHelpers.addEntry(135, 2000, 450, sceneList);
        sceneList.add(new AmbienceScene());
        StringHelpers.addEntry(90, 1000, 200, sceneList);
        sceneList.add(new AmbienceScene());
        sceneList.add(new AmbienceScene());
        StringHelpers.addEntry(90, 500, 5, sceneList);
        StringHelpers.addEntry(90, 1000, 200, sceneList);
        StringHelpers.addEntry(90, 5000, 500, sceneList);
        sceneList.add(new AmbienceScene());
        StringHelpers.addEntry(90, 1500, 150, sceneList);
        StringHelpers.addEntry(90, 1000, 10, sceneList);
        StringHelpers.addEntry(90, 2000, 500, sceneList);
        StringHelpers.addEntry(90, 1000, 10, sceneList);
        StringHelpers.addEntry(90, 5000, 50, sceneList);
        StringHelpers.addEntry(92, 2000, 450, sceneList);
        StringHelpers.addEntry(98, 4000, 300, sceneList);
        sceneList.add(new AmbienceScene(500, 90, 5000, 200));
        StringHelpers.addEntry(82, 4000, 300, sceneList);
        sceneList.add(new AmbienceScene());
        sceneList.add(new AmbienceScene());
        sceneList.add(new AmbienceScene(500, 115, 5000, 450));
        sceneList.add(new AmbienceScene(1000, 72, 5000, 100));
        StringHelpers.addEntry(98, 3000, 400, sceneList);


        // The listener is added before the adapter is set, so the selections that follow reach
        // onPageSelected.
        pager = (ViewPager) findViewById(R.id.pager);
        pager.addOnPageChangeListener(pageChangeListener);

        pagerAdapter = new SoundPagerAdapter(soundList);
        // The toolbar is handed to the page listener as the widget that a page tap hides or shows.
        pagerAdapter.listener = new PageClickListener(this, findViewById(R.id.toolbar));
        pager.setAdapter(pagerAdapter);
        // Position 1 is the first real page. onServiceConnected later moves to startPosition + 1.
        pager.setCurrentItem(1, false);

        // Toggles the favorite state of the sound on screen. It updates the DAO and favoriteList
        // together, refreshes the icon and then offers an interstitial ad.
        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundItem item = soundList.get(currentIndex);
                if (isFavorite(item)) {
                    // REMOVE item from favorites list and database
                    soundDao.delete(item);
                    // Removes by id at the first match only, then stops. This mirrors the way
                    // isFavorite compares items.
                    for (int i = 0; i < favoriteList.size(); i++) {
                        SoundItem fav = favoriteList.get(i);
                        if (item.id == fav.id) {
                            favoriteList.remove(i);
                            break;
                        }
                    }

                } else {
                    // ADD item to favorites list and database
                    soundDao.insert(item);
                    // The item itself goes into the in-memory list, so a later page change finds
                    // it by id.
                    favoriteList.add(item);
                }

                favoriteButton.setImageResource(isFavorite(item)
                        ? R.drawable.ic_material_favorite_on
                        : R.drawable.ic_material_favorite);
                // The ad is shown or loaded after each toggle, whichever way it went.
                showOrLoadInterstitial();
            }
        });


        //Section rain volume


        volumeSeekBar = (SeekBar) findViewById(R.id.sb_volume_progress);
        volumeText = (TextView) findViewById(R.id.tv_volume_progress_text);
        rainSeekBar = (SeekBar) findViewById(R.id.sb_rain_volume_progress);
        rainText = (TextView) findViewById(R.id.tv_rain_volume_progress_text);
        // The rain bar starts at the saved value, or 75 when nothing is saved. playRainSound reads
        // the same key.
        int rainValue = getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("rain_audio_progress", 75);
        rainVolumeLayout = (LinearLayout) findViewById(R.id.ll_rain_volume);
        // Both values are read for STREAM_MUSIC. This is the stream the volume bar writes and the
        // stream setVolumeControlStream points the hardware keys at.
        int currentVolume = ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        //Set max progress for seekbar = max volume.
        volumeSeekBar.setMax(maxVolume);

        //Set progress for seekbar.
        volumeSeekBar.setProgress(currentVolume);

        //Show the volume percentage in textView.
        volumeText.setText(String.valueOf(currentVolume));

        //Add Listener on seekbar to detect user touch.
        volumeSeekBar.setOnSeekBarChangeListener(volumeProgressListener);
        // Listeners are attached before setProgress. Those programmatic changes come with fromUser
        // false, so the listener ignores them.
        rainSeekBar.setOnSeekBarChangeListener(volumeProgressListener);
        rainSeekBar.setProgress(rainValue);
        rainText.setText(String.valueOf(rainValue));

        // Allow the media volume to be changed even if nothing is playing.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        //Listen for device volume button event and synchronize the change to seekbar.
        volumeObserver = new VolumeObserver(new Handler());
        // Registered on the whole of Settings.System with descendants included. Volume changes
        // notify this URI, and so do unrelated settings, each of which causes a harmless reread of
        // the volume.
        getApplicationContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);


        thunderNormalButton = (ImageButton) findViewById(R.id.ib_thunder_normal);
        thunderNormalText = (TextView) findViewById(R.id.tv_thunder_normal_progress);
        thunderNormalSeekBar = (SeekBar) findViewById(R.id.sb_thunder_normal_progress);

        thunderStrongButton = (ImageButton) findViewById(R.id.ib_thunder_strong);
        thunderStrongText = (TextView) findViewById(R.id.tv_thunder_strong_progress);
        thunderStrongSeekBar = (SeekBar) findViewById(R.id.sb_thunder_strong_progress);

        thunderDistantButton = (ImageButton) findViewById(R.id.ib_thunder_distant);
        thunderDistantText = (TextView) findViewById(R.id.tv_thunder_distant_progress);
        thunderDistantSeekBar = (SeekBar) findViewById(R.id.sb_thunder_distant_progress);

        ocean4Button = (ImageButton) findViewById(R.id.ib_ocean4);
        ocean4Text = (TextView) findViewById(R.id.tv_ocean4_progress);
        ocean4SeekBar = (SeekBar) findViewById(R.id.sb_ocean4_progress);

        ocean5Button = (ImageButton) findViewById(R.id.ib_ocean5);
        ocean5Text = (TextView) findViewById(R.id.tv_ocean5_progress);
        ocean5SeekBar = (SeekBar) findViewById(R.id.sb_ocean5_progress);

        ocean6Button = (ImageButton) findViewById(R.id.ib_ocean6);
        ocean6Text = (TextView) findViewById(R.id.tv_ocean6_progress);
        ocean6SeekBar = (SeekBar) findViewById(R.id.sb_ocean6_progress);

        // Each of the six bars and labels starts at its saved value, or 75 when nothing is saved.
        // These are the same keys that thunderProgressListener writes and playThunderSound reads.
        int normalValue = getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("thunder_audio_progress", 75);
        thunderNormalText.setText(String.valueOf(normalValue));
        thunderNormalSeekBar.setProgress(normalValue);

        int strongValue = getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("strong_thunder_audio_progress", 75);
        thunderStrongText.setText(String.valueOf(strongValue));
        thunderStrongSeekBar.setProgress(strongValue);

        int distantValue = getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("distant_thunder_audio_progress", 75);
        thunderDistantText.setText(String.valueOf(distantValue));
        thunderDistantSeekBar.setProgress(distantValue);

        int ocean4Value = getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("ocean4_progress", 75);
        ocean4Text.setText(String.valueOf(ocean4Value));
        ocean4SeekBar.setProgress(ocean4Value);

        int ocean5Value = getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("ocean5_progress", 75);
        ocean5Text.setText(String.valueOf(ocean5Value));
        ocean5SeekBar.setProgress(ocean5Value);

        int ocean6Value = getSharedPreferences("PREF", Context.MODE_PRIVATE).getInt("ocean6_progress", 75);
        ocean6Text.setText(String.valueOf(ocean6Value));
        ocean6SeekBar.setProgress(ocean6Value);


        // One listener serves all six bars and looks up each bar's key by view id.
        thunderNormalSeekBar.setOnSeekBarChangeListener(thunderProgressListener);
        thunderStrongSeekBar.setOnSeekBarChangeListener(thunderProgressListener);
        thunderDistantSeekBar.setOnSeekBarChangeListener(thunderProgressListener);
        ocean4SeekBar.setOnSeekBarChangeListener(thunderProgressListener);
        ocean5SeekBar.setOnSeekBarChangeListener(thunderProgressListener);
        ocean6SeekBar.setOnSeekBarChangeListener(thunderProgressListener);


        // One listener serves all six sound buttons, which are matched by view id.
        thunderNormalButton.setOnClickListener(thunderClickListener);
        thunderStrongButton.setOnClickListener(thunderClickListener);
        thunderDistantButton.setOnClickListener(thunderClickListener);
        ocean4Button.setOnClickListener(thunderClickListener);
        ocean5Button.setOnClickListener(thunderClickListener);
        ocean6Button.setOnClickListener(thunderClickListener);


        // Lists the six music resources in the same order as the theme checks in
        // onServiceConnected.
        List<Integer> birdSound = new ArrayList<>();
        birdSound.add(R.raw.birds_sparrow_sound_1);
        birdSound.add(R.raw.birds_red_wattled_sound2);
        birdSound.add(R.raw.birds_kite_sound3);
        birdSound.add(R.raw.birds_squirrel_sound4);
        birdSound.add(R.raw.birds_bulbul_sound5);
        birdSound.add(R.raw.birds_myna_sounds6);

        // SoundPanel is built from the activity before binding. onServiceConnected assigns its
        // playerService field.
        musicController = new SoundPanel(MainActivity.this);

        // The sleep timer keeps this activity and uses it to refresh the menu when the binding is
        // restored.
        timerController = new SleepTimer(this);

        weatherView = (WeatherView) findViewById(R.id.weather_view);


        // Gives the weather its idle look until rain starts and a scene replaces it.
        setupDefaultWeather();

        // Bind to the player service
        Intent intent1 = new Intent(MainActivity.this, MediaPlayerService.class);
        // Binding comes last, because onServiceConnected touches nearly every field set above.
        bindService(intent1, serviceConnection, BIND_AUTO_CREATE);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is registered on the application context, so it must be removed from that
        // same context.
        getApplicationContext().getContentResolver().unregisterContentObserver(volumeObserver);

        // Detach the sleep timer from the service
        MediaPlayerService timerService = timerController.service;
        // Clearing the listener stops the service from calling back into the timer of a screen
        // that is going away.
        if (timerService != null) {
            timerService.listener = null;
        }
        // After unbinding, playerService still holds the service object. onServiceDisconnected is
        // not called on unbind and is empty anyway, so the checks below still work.
        unbindService(serviceConnection);
        // Release the player service only when nothing is playing
        if (!isMusicPlaying(this) && !isRainPlaying(this) && !isThunderPlaying(this)) {
            // Only when all three players are idle does the screen cancel the timer and send
            // action 1. Otherwise the started service keeps playing without the screen.
            timerController.cancel();
            Intent intent = new Intent(MainActivity.this, MediaPlayerService.class);
            intent.putExtra("action", 1);
            startService(intent);
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs on each invalidateOptionsMenu. It shows the timer-off icon while a countdown runs
        // and the timer icon otherwise.
        MenuItem item = menu.findItem(R.id.action_timer);
        item.setIcon(ContextCompat.getDrawable(MainActivity.this, timerController.isRunning()
                ? R.drawable.ic_menu_timer_off : R.drawable.ic_menu_timer));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_timer) {
            // Tapping the timer while it runs cancels it, and the menu is refreshed to swap the
            // icon back.
            if (timerController.isRunning()) {
                timerController.cancel();
                invalidateOptionsMenu();
            } else {
                SleepTimer timer = timerController;
                // The picker opens at 0 hours 5 minutes in 24-hour mode and is read as a duration.
                // TimerTimeSetListener receives the chosen hours and minutes.
                TimePickerDialog dialog = new TimePickerDialog(timer.activity, R.style.DialogTheme,
                        new TimerTimeSetListener(timer), 0, 5, true);
                dialog.setTitle("Set the duration (hh:mm)");
                dialog.show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2 is handled; results for other codes are ignored.
        switch (requestCode) {
            case 2:
                // An empty grantResults, as when the request was interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Permission granted!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Permission denied to access camera", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Plays the current page's rain, shows its volume row and applies the scene at currentIndex.
     * currentIndex must already match the page, so callers set the page first.
     */
    public void startRainPlayback() {
        playRainSound();
        rainVolumeLayout.setVisibility(View.VISIBLE);
        applyAmbienceScene(sceneList.get(currentIndex));
    }

    /**
     * Lights one sound's button and shows its bar and label without hiding the others. Callers
     * clear the panel with resetThunderControls first, or rely on nothing else being shown.
     */
    public final void showNormalControls() {
        thunderNormalText.setVisibility(View.VISIBLE);
        thunderNormalSeekBar.setVisibility(View.VISIBLE);
        thunderNormalButton.setBackgroundResource(R.drawable.shape_buttons_on);
        thunderNormalButton.setColorFilter(ContextCompat.getColor(MainActivity.this,
                R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    public final void showStrongControls() {
        thunderStrongText.setVisibility(View.VISIBLE);
        thunderStrongSeekBar.setVisibility(View.VISIBLE);
        thunderStrongButton.setBackgroundResource(R.drawable.shape_buttons_on);
        thunderStrongButton.setColorFilter(ContextCompat.getColor(MainActivity.this,
                R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    public final void showDistantControls() {
        thunderDistantText.setVisibility(View.VISIBLE);
        thunderDistantSeekBar.setVisibility(View.VISIBLE);
        thunderDistantButton.setBackgroundResource(R.drawable.shape_buttons_on);
        thunderDistantButton.setColorFilter(ContextCompat.getColor(MainActivity.this,
                R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    public final void showOcean4Controls() {
        ocean4Text.setVisibility(View.VISIBLE);
        ocean4SeekBar.setVisibility(View.VISIBLE);
        ocean4Button.setBackgroundResource(R.drawable.shape_buttons_on);
        ocean4Button.setColorFilter(ContextCompat.getColor(MainActivity.this,
                R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    public final void showOcean5Controls() {
        ocean5Text.setVisibility(View.VISIBLE);
        ocean5SeekBar.setVisibility(View.VISIBLE);
        ocean5Button.setBackgroundResource(R.drawable.shape_buttons_on);
        ocean5Button.setColorFilter(ContextCompat.getColor(MainActivity.this,
                R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    public final void showOcean6Controls() {
        ocean6Text.setVisibility(View.VISIBLE);
        ocean6SeekBar.setVisibility(View.VISIBLE);
        ocean6Button.setBackgroundResource(R.drawable.shape_buttons_on);
        ocean6Button.setColorFilter(ContextCompat.getColor(MainActivity.this,
                R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    /**
     * This screen answers the base activity's ads check with true.
     */
    @Override
    public boolean shouldShowAds() {
        return true;
    }

    /**
     * The pager adapter's listener: a page tap (WidgetToggleListener) hides or shows the screen's
     * controls and widget together.
     */
    public static class PageClickListener implements SoundPagerAdapter.PageListener {
        public MainActivity activity;
        /**
         * In onCreate this is the toolbar, so a page tap toggles the toolbar along with the
         * controls.
         */
        public View widget;

        public PageClickListener(MainActivity activity, View widget) {
            this.activity = activity;
            this.widget = widget;
        }
    }

    /**
     * Registered in onCreate on Settings.System.CONTENT_URI and unregistered in onDestroy. Each
     * change rereads STREAM_MUSIC into the volume bar and label.
     */
    public class VolumeObserver extends ContentObserver {

        public VolumeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return super.deliverSelfNotifications();
        }

        // Keeps the volume seek bar in sync with the device's media volume.
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // This integer will hold the device`s current volume
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Reads STREAM_MUSIC fresh on each notification, since the URI does not say which
            // setting changed.
            int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

            // This setProgress arrives with fromUser false, so volumeProgressListener does not
            // write the value back to AudioManager. That prevents a feedback loop.
            volumeSeekBar.setProgress(currentVolume);
            volumeText.setText(String.valueOf(currentVolume));
        }
    }
}
