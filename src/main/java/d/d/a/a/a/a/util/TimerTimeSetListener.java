/*
 * Starts the sleep countdown from the time picked in a dialog, treating the hour and minute as a
 * duration, not a clock time.
 */
package d.d.a.a.a.a.util;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainActivity;
import com.telnobex.islamic.relax.sounds.sleep_sounds.audio.MediaPlayerService;

public class TimerTimeSetListener implements TimePickerDialog.OnTimeSetListener{
    public final SleepTimer timer;

    public TimerTimeSetListener(SleepTimer timer) {
        this.timer = timer;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Picking 0:00 starts nothing.
        if (hourOfDay > 0 || minute > 0) {
            final SleepTimer sleepTimer = timer;
            // Example: 1 hour 30 minutes gives 30*60 + 1*3600 = 5400 seconds.
            sleepTimer.remainingSeconds = minute * 60 + hourOfDay * 60 * 60;
            sleepTimer.display.setVisibility(View.VISIBLE);
            sleepTimer.showRemaining(sleepTimer.remainingSeconds);
            // The timer's service must already be set, or this throws NullPointerException.
            final MediaPlayerService service = sleepTimer.service;
            service.remainingSeconds = sleepTimer.remainingSeconds;
            service.notifyTimeUpdate();
            // The first tick comes one second after the display shows the full duration.
            service.handler.postDelayed(service.tickRunnable, 1000L);
            // The menu is rebuilt after the service count is set, so isRunning already returns
            // true.
            timer.activity.invalidateOptionsMenu();
            ((MainActivity)timer.activity).refreshUi();
        }
    }
}
