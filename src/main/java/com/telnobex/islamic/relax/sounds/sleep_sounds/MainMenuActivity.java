package com.telnobex.islamic.relax.sounds.sleep_sounds;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telnobex.islamic.relax.sounds.sleep_sounds.audio.MediaPlayerService;

import app.melvilor.ui.AdBaseActivity;
import app.melvilor.ui.BackPressListener;
import app.melvilor.ui.ExitMenuListener;
import app.melvilor.ui.MainMenuAdapter;
import app.melvilor.ui.MenuDismissListener;
import app.melvilor.ui.SoundItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher screen: lists the sounds, and a tapped row opens MainActivity at that sound.
 */
public class MainMenuActivity extends AdBaseActivity {
    public List<SoundItem> soundList = new ArrayList<>();
    public MainMenuAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        loadBannerAd();
        MainActivity.addSounds(soundList);
        adapter = new MainMenuAdapter(this, soundList);
        adapter.listener = new MainMenuSoundListener(this);
        RecyclerView list = (RecyclerView) findViewById(R.id.rv_main_menu);
        list.setAdapter(adapter);
    }

    /**
     * Marks the row of the sound that was opened.
     */
    public void selectSound(int position) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaving the app asks first: stop the sounds and leave, stay, or leave with the sounds playing.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage("Leave the app?")
                .setPositiveButton("Stop and exit", new ExitMenuListener(this))
                .setNeutralButton("Stay", new MenuDismissListener(this))
                .setNegativeButton("Exit, keep playing", new BackPressListener(this))
                .show();
    }

    /**
     * Stops the sounds: the player service ends itself on action 1.
     */
    public static void onExitConfirmed(MainMenuActivity activity) {
        Intent intent = new Intent(activity, MediaPlayerService.class);
        intent.putExtra("action", 1);
        activity.startService(intent);
    }

    @Override
    public boolean shouldShowAds() {
        return true;
    }

    public static class MainMenuSoundListener implements MainMenuAdapter.SoundSelectionListener {
        public MainMenuActivity activity;

        public MainMenuSoundListener(MainMenuActivity activity) {
            this.activity = activity;
        }
    }
}
