/*
 * Keeps the on-screen sleep countdown in step with the countdown held by MediaPlayerService. The
 * service field must be set before a countdown starts. TimerTimeSetListener starts the countdown,
 * the listener field receives each remaining count and the final finish, and cancel stops it
 * early. When time runs out, all three players stop and the menu and screen are refreshed.
 */
package d.d.a.a.a.a.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainActivity;
import com.telnobex.islamic.relax.sounds.sleep_sounds.R;
import com.telnobex.islamic.relax.sounds.sleep_sounds.audio.MediaPlayerService;

public class SleepTimer {
    public Activity activity;
    /**
     * Local copy of the count in seconds. isRunning reads the service's copy instead.
     */
    public int remainingSeconds;
    public MediaPlayerService service;
    public TimerListener listener = new TimerListener() {
        // Each second of the service's countdown shows in the indicator.
        @Override
        public void onTimeUpdate(int remaining) {
            remainingSeconds = remaining;
            showRemaining(remaining);
        }

        // At zero the indicator hides, every sound stops and the screen shows it.
        @Override
        public void finish() {
            // Cancelled first, so the service count is 0 and isRunning returns false when the menu
            // and the UI are rebuilt.
            cancel();
            service.stopPlayer1();
            service.stopPlayer2();
            service.stopPlayer3();
            activity.invalidateOptionsMenu();
            ((MainActivity) activity).refreshUi();
        }
    };
    public TextView display;

    public SleepTimer(Activity activity) {
        this.activity = activity;
        // The activity's layout must already be set, or display will be null.
        display = (TextView) activity.findViewById(R.id.tv_timer);
    }

    public boolean isRunning() {
        // Returns false while service is unset, even if the local count is nonzero.
        return service != null && service.remainingSeconds != 0;
    }

    /**
     * Also works with no service, in which case only the display and the local count are reset.
     * Removing the pending tick is what stops the countdown.
     */
    public void cancel() {
        if (service != null) {
            service.handler.removeCallbacks(service.tickRunnable);
            service.remainingSeconds = 0;
        }
        display.setVisibility(View.GONE);
        remainingSeconds = 0;
    }
    
    public final void showRemaining(int remaining) {

        // Example: 3725 seconds gives 1 hour with 125 left over, which is 2 minutes and 5 seconds,
        // shown as 01:02:05.
        int hours = remaining / 3600;
        int remainder = remaining % 3600;
        int mins = remainder / 60;
        int secs = remainder % 60;
        String timeString = String.format("%02d:%02d:%02d", hours, mins, secs);
        display.setText(timeString);
    }

    public interface TimerListener {
        void finish();

        void onTimeUpdate(int remaining);
    }



}
