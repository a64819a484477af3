/*
 * Runnable that, when run, calls selectSound on the activity of the given MainMenuSoundListener
 * with the position captured at construction, so a delayed post reports a fixed row.
 */
package app.melvilor.ui;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainMenuActivity.MainMenuSoundListener;

public class DelayedPositionTask implements Runnable {
    public final MainMenuSoundListener owner;
    public final int position;
    public DelayedPositionTask(MainMenuSoundListener soundListener, int position) {
        owner = soundListener;
        this.position = position;
    }
    @Override public void run() {
        owner.activity.selectSound(this.position);
    }
}
