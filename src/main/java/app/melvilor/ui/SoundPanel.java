/*
 * Drives a panel of six sound toggles, each made of a button, a numeric label and a volume slider
 * found in the given activity's layout. The constructor restores each slider's saved level from
 * the private "PREF" preferences and attaches one shared click listener and one shared slider
 * listener. A click resets every row, then, unless that sound was already active, records the new
 * SoundTheme in state, highlights the row and calls playSound, which starts a looping clip on the
 * service's player3 and sets its volume from that sound's saved level. User slider moves save the
 * level and pass it through applyVolume. The playerService field must be set before any click or
 * slider move, since all of these paths use it.
 */
package app.melvilor.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telnobex.islamic.relax.sounds.sleep_sounds.R;
import com.telnobex.islamic.relax.sounds.sleep_sounds.audio.MediaPlayerService;
import d.d.a.a.a.a.mode.SoundTheme;
import app.util.Utils;

public class SoundPanel {

    /**
     * Holds player3 and player3Id; it is public and not set by the constructor, so it has to be
     * assigned before the listeners fire.
     */
    public MediaPlayerService playerService;
    public Activity activity;
    /**
     * Each sound has a button, a label showing its level and a slider; the six triples are looked
     * up by id in the constructor and switched together by resetButtons and the highlight methods.
     */
    public ImageButton pianoButton;
    public TextView pianoProgressText;
    public SeekBar pianoSeekBar;
    public ImageButton deepSerentlyButton;
    public TextView deepSerentlyProgressText;
    public SeekBar deepSerentlySeekBar;
    public ImageButton touchOfZenButton;
    public TextView touchOfZenProgressText;
    public SeekBar touchOfZenSeekBar;
    public ImageButton reikiHealingButton;
    public TextView reikiHealingProgressText;
    public SeekBar reikiHealingSeekBar;
    public ImageButton islandParadiseButton;
    public TextView islandParadiseProgressText;
    public SeekBar islandParadiseSeekBar;
    public ImageButton eventideButton;
    public TextView eventideProgressText;
    public SeekBar eventideSeekBar;
    /**
     * The active sound, with NO meaning none; onClick compares against it to toggle a sound off,
     * and playSound uses it to pick which saved level to apply.
     */
    public SoundTheme state = SoundTheme.NO;

    /**
     * The activity's layout must already contain every id looked up below, because each
     * findViewById result is used without a null check.
     */
    public SoundPanel(Activity activity) {
        this.activity = activity;
        pianoButton = activity.findViewById(R.id.ib_relaxing_piano);
        pianoProgressText = this.activity.findViewById(R.id.tv_relaxing_piano_progress);
        pianoSeekBar = this.activity.findViewById(R.id.sb_relaxing_piano_progress);
        deepSerentlyButton = this.activity.findViewById(R.id.ib_deep_serently);
        deepSerentlyProgressText = this.activity.findViewById(R.id.tv_deep_serently_progress);
        deepSerentlySeekBar = this.activity.findViewById(R.id.sb_deep_serently_progress);
        touchOfZenButton = this.activity.findViewById(R.id.ib_touch_of_zen);
        touchOfZenProgressText = this.activity.findViewById(R.id.tv_touch_of_zen_progress);
        touchOfZenSeekBar = this.activity.findViewById(R.id.sb_touch_of_zen_progress);
        reikiHealingButton = this.activity.findViewById(R.id.ib_reiki_healing);
        reikiHealingProgressText = this.activity.findViewById(R.id.tv_reiki_healing_progress);
        reikiHealingSeekBar = this.activity.findViewById(R.id.sb_reiki_healing_progress);
        islandParadiseButton = this.activity.findViewById(R.id.ib_island_paradise);
        islandParadiseProgressText = this.activity.findViewById(R.id.tv_island_paradise_progress);
        islandParadiseSeekBar = this.activity.findViewById(R.id.sb_island_paradise_progress);
        eventideButton = this.activity.findViewById(R.id.ib_eventide);
        eventideProgressText = this.activity.findViewById(R.id.tv_eventide_progress);
        eventideSeekBar = this.activity.findViewById(R.id.sb_eventide_progress);

        // Each level is read with 75 as the default when nothing was saved yet; labels and sliders
        // are filled before the listeners are attached, so these setProgress calls trigger no save
        // or volume change.
        int pianoProgress = this.activity.getSharedPreferences("PREF", Context.MODE_PRIVATE)
                .getInt("relaxing_audio_progress", 75);

        pianoProgressText.setText(String.valueOf(pianoProgress));
        pianoSeekBar.setProgress(pianoProgress);

        // Unlike the other five, this level is read through Utils.getDeepSerentlyProgress, while
        // the slider listener saves it under "deep_serently_audio_progress".
        int deepSerentlyProgress = Utils.getDeepSerentlyProgress(this.activity);

        deepSerentlyProgressText.setText(String.valueOf(deepSerentlyProgress));
        deepSerentlySeekBar.setProgress(deepSerentlyProgress);

        int touchOfZenProgress = this.activity.getSharedPreferences("PREF", Context.MODE_PRIVATE)
                .getInt("touch_of_zen_audio_progress", 75);

        touchOfZenProgressText.setText(String.valueOf(touchOfZenProgress));
        touchOfZenSeekBar.setProgress(touchOfZenProgress);

        // The key reiking_healing_audio_progress is spelled the same here, in playSound and in the
        // slider listener; all three must agree for the level to round-trip.
        int reikiHealingProgress = this.activity.getSharedPreferences("PREF", Context.MODE_PRIVATE)
                .getInt("reiking_healing_audio_progress", 75);

        reikiHealingProgressText.setText(String.valueOf(reikiHealingProgress));
        reikiHealingSeekBar.setProgress(reikiHealingProgress);

        int islandParadiseProgress = this.activity.getSharedPreferences("PREF", Context.MODE_PRIVATE)
                .getInt("island_paradise_audio_progress", 75);

        islandParadiseProgressText.setText(String.valueOf(islandParadiseProgress));
        islandParadiseSeekBar.setProgress(islandParadiseProgress);

        int eventideProgress = this.activity.getSharedPreferences("PREF", Context.MODE_PRIVATE)
                .getInt("eventide_audio_progress", 75);

        eventideProgressText.setText(String.valueOf(eventideProgress));
        eventideSeekBar.setProgress(eventideProgress);

        // One listener instance serves all six sliders and tells them apart by view id, so a new
        // slider needs a branch there as well as this registration.
        pianoSeekBar.setOnSeekBarChangeListener(seekBarListener);
        deepSerentlySeekBar.setOnSeekBarChangeListener(seekBarListener);
        touchOfZenSeekBar.setOnSeekBarChangeListener(seekBarListener);
        reikiHealingSeekBar.setOnSeekBarChangeListener(seekBarListener);
        islandParadiseSeekBar.setOnSeekBarChangeListener(seekBarListener);
        eventideSeekBar.setOnSeekBarChangeListener(seekBarListener);

        // The buttons likewise share one click listener that dispatches on view id.
        pianoButton.setOnClickListener(buttonClickListener);
        deepSerentlyButton.setOnClickListener(buttonClickListener);
        touchOfZenButton.setOnClickListener(buttonClickListener);
        reikiHealingButton.setOnClickListener(buttonClickListener);
        islandParadiseButton.setOnClickListener(buttonClickListener);
        eventideButton.setOnClickListener(buttonClickListener);
    }

    /**
     * Puts every row back to the off look, stops player3 and sets state to NO; onClick calls it
     * before every selection, so at most one row is highlighted at a time.
     */
    public static void resetButtons(SoundPanel panel) {
        panel.state = SoundTheme.NO;
        panel.pianoButton.setBackgroundResource(R.drawable.shape_buttons_off);
        // SRC_IN replaces the icon's colour with the tint while keeping the icon's alpha shape;
        // white is the off tint, colorPrimary the on tint used by the highlight methods.
        panel.pianoButton.setColorFilter(ContextCompat.getColor(panel.activity, R.color.white), PorterDuff.Mode.SRC_IN);
        panel.pianoProgressText.setVisibility(View.INVISIBLE);
        panel.pianoSeekBar.setVisibility(View.INVISIBLE);

        panel.deepSerentlyButton.setBackgroundResource(R.drawable.shape_buttons_off);
        panel.deepSerentlyButton.setColorFilter(ContextCompat.getColor(panel.activity, R.color.white), PorterDuff.Mode.SRC_IN);
        panel.deepSerentlyProgressText.setVisibility(View.INVISIBLE);
        panel.deepSerentlySeekBar.setVisibility(View.INVISIBLE);

        panel.touchOfZenButton.setBackgroundResource(R.drawable.shape_buttons_off);
        panel.touchOfZenButton.setColorFilter(ContextCompat.getColor(panel.activity, R.color.white), PorterDuff.Mode.SRC_IN);
        panel.touchOfZenProgressText.setVisibility(View.INVISIBLE);
        panel.touchOfZenSeekBar.setVisibility(View.INVISIBLE);

        panel.reikiHealingButton.setBackgroundResource(R.drawable.shape_buttons_off);
        panel.reikiHealingButton.setColorFilter(ContextCompat.getColor(panel.activity, R.color.white), PorterDuff.Mode.SRC_IN);
        panel.reikiHealingProgressText.setVisibility(View.INVISIBLE);
        panel.reikiHealingSeekBar.setVisibility(View.INVISIBLE);

        panel.islandParadiseButton.setBackgroundResource(R.drawable.shape_buttons_off);
        panel.islandParadiseButton.setColorFilter(ContextCompat.getColor(panel.activity, R.color.white), PorterDuff.Mode.SRC_IN);
        panel.islandParadiseProgressText.setVisibility(View.INVISIBLE);
        panel.islandParadiseSeekBar.setVisibility(View.INVISIBLE);

        panel.eventideButton.setBackgroundResource(R.drawable.shape_buttons_off);
        panel.eventideButton.setColorFilter(ContextCompat.getColor(panel.activity, R.color.white), PorterDuff.Mode.SRC_IN);
        panel.eventideProgressText.setVisibility(View.INVISIBLE);
        panel.eventideSeekBar.setVisibility(View.INVISIBLE);

        panel.playerService.stopPlayer3();
    }

    /**
     * Replaces whatever player3 was playing with a looping clip of soundResId, records the id in
     * player3Id, then sets the volume from the saved level of the sound named by state, so callers
     * must assign state first.
     */
    public static void playSound(SoundPanel panel, int soundResId) {
        panel.playerService.stopPlayer3();
        MediaPlayerService service = panel.playerService;
        service.stopPlayer3();
        // MediaPlayer.create prepares the player synchronously, which lets start follow at once.
        service.player3 = MediaPlayer.create(service, soundResId);
        service.player3.setLooping(true);
        service.player3.start();
        service.player3Id = soundResId;

        // Example: with state A_TOUCH_OF_ZEN and nothing saved, progress is 75 and applyVolume
        // sets both channels to about 0.30.
        int progress;
        if (panel.state == SoundTheme.RELAXING_PIANO) {
            progress = panel.activity.getSharedPreferences("PREF", Context.MODE_PRIVATE)
                    .getInt("relaxing_audio_progress", 75);
        } else if (panel.state == SoundTheme.DEEP_SERENTLY) {
            progress = Utils.getDeepSerentlyProgress(panel.activity);
        } else if (panel.state == SoundTheme.A_TOUCH_OF_ZEN) {
            progress = panel.activity.getSharedPreferences("PREF", Context.MODE_PRIVATE)
                    .getInt("touch_of_zen_audio_progress", 75);
        } else if (panel.state == SoundTheme.REIKI_HEALING) {
            progress = panel.activity.getSharedPreferences("PREF", Context.MODE_PRIVATE)
                    .getInt("reiking_healing_audio_progress", 75);
        } else if (panel.state == SoundTheme.ISLAND_PARADISE) {
            progress = panel.activity.getSharedPreferences("PREF", Context.MODE_PRIVATE)
                    .getInt("island_paradise_audio_progress", 75);
        } else if (panel.state == SoundTheme.EVENTIDE) {
            progress = panel.activity.getSharedPreferences("PREF", Context.MODE_PRIVATE)
                    .getInt("eventide_audio_progress", 75);
        } else {
            // With state NO no row's level applies, so the clip plays at full volume.
            progress = 100;
        }
        panel.applyVolume(progress);
    }

    /**
     * Sets the same volume on the left and right channels of player3 and does nothing while no
     * clip is loaded. Worked values: 0 gives 1 - log 100 / log 100 = 0 (silent), 50 gives about
     * 0.15, 75 about 0.30, 90 gives 1 - log 10 / log 100 = 0.5, so the volume stays low over most
     * of the slider and climbs steeply near the top.
     */
    public final void applyVolume(int progress) {
        if (playerService.player3 != null) {
            // maps the 0..100 progress onto a logarithmic volume curve; at 100, log(0) would
            // make it infinite, so it is held at full volume
            float log = (float) Math.min(1, 1 - (Math.log(100 - progress) / Math.log(100)));
            playerService.player3.setVolume(log, log);
        }
    }

    /**
     * Each branch updates its row's label and saves the level under that row's preferences key;
     * the shared tail then applies it to player3.
     */
    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // fromUser is false for setProgress calls made by code, so programmatic level changes
            // never save or change the volume.
            if (fromUser) {
                if (seekBar.getId() == R.id.sb_relaxing_piano_progress) {
                    pianoProgressText.setText(String.valueOf(progress));
                    pianoSeekBar.setProgress(progress);

                    Utils.saveInt(activity, "relaxing_audio_progress", progress);
                } else if (seekBar.getId() == R.id.sb_deep_serently_progress) {
                    deepSerentlyProgressText.setText(String.valueOf(progress));
                    deepSerentlySeekBar.setProgress(progress);

                    Utils.saveInt(activity, "deep_serently_audio_progress", progress);
                } else if (seekBar.getId() == R.id.sb_touch_of_zen_progress) {
                    touchOfZenProgressText.setText(String.valueOf(progress));
                    touchOfZenSeekBar.setProgress(progress);

                    Utils.saveInt(activity, "touch_of_zen_audio_progress", progress);
                } else if (seekBar.getId() == R.id.sb_reiki_healing_progress) {
                    reikiHealingProgressText.setText(String.valueOf(progress));
                    reikiHealingSeekBar.setProgress(progress);

                    Utils.saveInt(activity, "reiking_healing_audio_progress", progress);
                } else if (seekBar.getId() == R.id.sb_island_paradise_progress) {
                    islandParadiseProgressText.setText(String.valueOf(progress));
                    islandParadiseSeekBar.setProgress(progress);

                    Utils.saveInt(activity, "island_paradise_audio_progress", progress);
                } else if (seekBar.getId() == R.id.sb_eventide_progress) {
                    eventideProgressText.setText(String.valueOf(progress));
                    eventideSeekBar.setProgress(progress);

                    Utils.saveInt(activity, "eventide_audio_progress", progress);
                }
                // The level goes to whatever clip player3 holds, whichever slider moved;
                // resetButtons hides every slider and only the active row's highlight method shows
                // one again, so after a selection the visible slider belongs to the playing sound.
                applyVolume(progress);
            }
        }

        // Touch start and stop need no work because every change is saved and applied in
        // onProgressChanged.
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Each button toggles its sound: a click on the active sound's button resets the panel and
     * leaves silence, while a click on any other button resets the panel, records the new state,
     * highlights that row and plays its clip.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            int soundResId;
            if (view.getId() == R.id.ib_relaxing_piano) {
                // resetButtons runs on both branches; the early return is what makes a second
                // click on the same button turn the sound off instead of restarting it.
                if (state == SoundTheme.RELAXING_PIANO) {
                    resetButtons(SoundPanel.this);
                    return;
                } else {
                    resetButtons(SoundPanel.this);
                }
                // state must be set before playSound runs, because playSound reads it to choose
                // the saved level; resetButtons has just set it to NO.
                state = SoundTheme.RELAXING_PIANO;
                highlightRelaxingPiano();
                soundResId = R.raw.birds_sparrow_sound_1;
            } else if (view.getId() == R.id.ib_deep_serently) {
                if (state == SoundTheme.DEEP_SERENTLY) {
                    resetButtons(SoundPanel.this);
                    return;
                } else {
                    resetButtons(SoundPanel.this);
                }
                state = SoundTheme.DEEP_SERENTLY;
                highlightDeepSerently();
                soundResId = R.raw.birds_red_wattled_sound2;
            } else if (view.getId() == R.id.ib_touch_of_zen) {
                if (state == SoundTheme.A_TOUCH_OF_ZEN) {
                    resetButtons(SoundPanel.this);
                    return;
                } else {
                    resetButtons(SoundPanel.this);
                }
                state = SoundTheme.A_TOUCH_OF_ZEN;
                highlightTouchOfZen();
                soundResId = R.raw.birds_kite_sound3;
            } else if (view.getId() == R.id.ib_reiki_healing) {
                if (state == SoundTheme.REIKI_HEALING) {
                    resetButtons(SoundPanel.this);
                    return;
                } else {
                    resetButtons(SoundPanel.this);
                }
                state = SoundTheme.REIKI_HEALING;
                highlightReikiHealing();
                soundResId = R.raw.birds_squirrel_sound4;
            } else if (view.getId() == R.id.ib_island_paradise) {
                if (state == SoundTheme.ISLAND_PARADISE) {
                    resetButtons(SoundPanel.this);
                    return;
                } else {
                    resetButtons(SoundPanel.this);
                }
                state = SoundTheme.ISLAND_PARADISE;
                highlightIslandParadise();
                soundResId = R.raw.birds_bulbul_sound5;
            } else if (view.getId() == R.id.ib_eventide) {
                if (state == SoundTheme.EVENTIDE) {
                    resetButtons(SoundPanel.this);
                    return;
                } else {
                    resetButtons(SoundPanel.this);
                }
                state = SoundTheme.EVENTIDE;
                highlightEventide();
                soundResId = R.raw.birds_myna_sounds6;
            } else {
                // Clicks from an unknown view leave the panel and the player untouched.
                return;
            }
            playSound(SoundPanel.this, soundResId);
        }
    };

    /**
     * Mirrors one row of resetButtons: shows the label and slider, uses the on background and
     * tints the icon with colorPrimary; it relies on resetButtons having run first so no other row
     * stays lit.
     */
    public void highlightRelaxingPiano() {
        pianoProgressText.setVisibility(View.VISIBLE);
        pianoSeekBar.setVisibility(View.VISIBLE);
        pianoButton.setBackgroundResource(R.drawable.shape_buttons_on);
        pianoButton.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Same on look as highlightRelaxingPiano, for the deepSerently row.
     */
    public void highlightDeepSerently() {
        deepSerentlyProgressText.setVisibility(View.VISIBLE);
        deepSerentlySeekBar.setVisibility(View.VISIBLE);
        deepSerentlyButton.setBackgroundResource(R.drawable.shape_buttons_on);
        deepSerentlyButton.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Same on look, for the touchOfZen row.
     */
    public void highlightTouchOfZen() {
        touchOfZenProgressText.setVisibility(View.VISIBLE);
        touchOfZenSeekBar.setVisibility(View.VISIBLE);
        touchOfZenButton.setBackgroundResource(R.drawable.shape_buttons_on);
        touchOfZenButton.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Same on look, for the reikiHealing row.
     */
    public void highlightReikiHealing() {
        reikiHealingProgressText.setVisibility(View.VISIBLE);
        reikiHealingSeekBar.setVisibility(View.VISIBLE);
        reikiHealingButton.setBackgroundResource(R.drawable.shape_buttons_on);
        reikiHealingButton.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Same on look, for the islandParadise row.
     */
    public void highlightIslandParadise() {
        islandParadiseProgressText.setVisibility(View.VISIBLE);
        islandParadiseSeekBar.setVisibility(View.VISIBLE);
        islandParadiseButton.setBackgroundResource(R.drawable.shape_buttons_on);
        islandParadiseButton.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }

    /**
     * Same on look, for the eventide row, the last of the six branches in onClick.
     */
    public void highlightEventide() {
        eventideProgressText.setVisibility(View.VISIBLE);
        eventideSeekBar.setVisibility(View.VISIBLE);
        eventideButton.setBackgroundResource(R.drawable.shape_buttons_on);
        eventideButton.setColorFilter(ContextCompat.getColor(activity, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
    }


}
