/*
 * An Android service keeps the app in the foreground with an ongoing notification, owns up to
 * three MediaPlayer instances and runs a once-per-second countdown. onStartCommand reads an
 * integer "action" extra. A value of 0 posts the notification and enters the foreground, and 1
 * leaves the foreground and stops the service. Bound clients reach the running object through
 * LocalBinder, and a static instance field points at it from onCreate until onDestroy. While
 * tickRunnable is posted on handler, each tick lowers remainingSeconds, reports it to listener and
 * stops the service once it reaches zero; onDestroy stops and releases every player.
 */
package com.telnobex.islamic.relax.sounds.sleep_sounds.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NavUtils;
import androidx.core.app.NotificationCompat;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainMenuActivity;
import com.telnobex.islamic.relax.sounds.sleep_sounds.R;

import d.d.a.a.a.a.util.SleepTimer;

import java.util.ArrayList;

public class MediaPlayerService extends Service {

    /**
     * Created when the service is constructed, which happens on the main thread, so ticks posted
     * here run on that thread.
     */
    public Handler handler = new Handler();

    /**
     * Seconds left on the countdown. tickRunnable decrements before checking, so a value of 3
     * yields two time updates and then the stop on the third tick.
     */
    public int remainingSeconds;

    public IBinder binder = new LocalBinder();

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no service object is alive.
     */
    public static MediaPlayerService instance;

    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    /**
     * Optional; every use checks for null, so a missing listener only skips the time updates and
     * the finish call.
     */
    public SleepTimer.TimerListener listener;

    /**
     * A player slot is null when nothing is loaded, and each stop method releases its player and
     * resets the slot to null.
     */
    public MediaPlayer player1;
    public int player1Id;
    public MediaPlayer player2;
    public int player2Id;
    public MediaPlayer player3;
    public int player3Id;

    /**
     * Reposts itself every 1000 ms until the count runs out. At that point it leaves the
     * foreground, stops the service and calls listener.finish without reposting, so the loop ends.
     */
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            if(--remainingSeconds<=0){
                stopForeground(true);
                stopSelf();
                if(listener!=null){
                    listener.finish();
                }
            }else{
                notifyTimeUpdate();
                handler.postDelayed(this, 1000);
            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Checks for null first, because a player slot is null after its stop method has run.
     */
    public boolean isPlayer3Playing() {
        return player3 != null && player3.isPlaying();
    }

    public boolean isPlayer1Playing() {
        return player1 != null && player1.isPlaying();
    }

    public boolean isPlayer2Playing() {
        return player2 != null && player2.isPlaying();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default of 0 means an intent without the extra is treated as the start request.
        int action = intent.getIntExtra("action", 0);
        Log.e("onStartCommand", String.valueOf(action));
        if (action == 0) {
            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            String id = "relax_rain_01";
            String name = "Relax Rain";
            String description = "This is my relax rain channel";

            // Notification channels exist only from Android O; older versions ignore the channel
            // id passed to the builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_LOW;

                NotificationChannel mChannel = new NotificationChannel(id, name, importance);
                mChannel.setDescription(description);
                mChannel.setShowBadge(true);
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(mChannel);
                }
            }


            Intent resultIntent = new Intent(this, MainMenuActivity.class);

            // Build the back stack from the parent activities declared in the manifest
            ArrayList<Intent> stackIntents = new ArrayList<>();
            ComponentName component = new ComponentName(this, MainMenuActivity.class);
            // This is 0 because the list is empty, so each parent found is inserted at the front.
            // The farthest ancestor therefore ends up first, ahead of the main menu intent added
            // after the loop.
            int insertIndex = stackIntents.size();
            try {
                // Walks up the parent-activity chain declared in the manifest until an activity
                // has no parent.
                while (true) {
                    Intent parentIntent = NavUtils.getParentActivityIntent(this, component);
                    if (parentIntent == null) {
                        break;
                    }
                    stackIntents.add(insertIndex, parentIntent);
                    component = parentIntent.getComponent();
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                throw new IllegalArgumentException(e);
            }
            stackIntents.add(resultIntent);
            if (stackIntents.isEmpty()) {
                throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
            }
            Intent[] intents = stackIntents.toArray(new Intent[stackIntents.size()]);
            // The first intent is copied and given new-task flags because the activities are
            // launched from a service rather than an activity, which requires
            // FLAG_ACTIVITY_NEW_TASK. CLEAR_TASK replaces any existing task for those activities.
            intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
            // FLAG_UPDATE_CURRENT with request code 0 reuses any matching pending intent and
            // refreshes its extras instead of creating another.
            PendingIntent resultPendingIntent = PendingIntent.getActivities(
                    this,
                    0, intents,
                    PendingIntent.FLAG_UPDATE_CURRENT,
                    null
            );


            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this, id);

            mBuilder.setContentTitle(getString(R.string.app_name));
            mBuilder.setContentText("Tap to open app");

            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setPriority(Notification.PRIORITY_LOW);
            mBuilder.setContentIntent(resultPendingIntent);


            // Ongoing keeps the user from swiping the notification away while the service is in
            // the foreground.
            mBuilder.setOngoing(true);

            mBuilder.setAutoCancel(false); // Do not auto cancel notification



            if (mNotificationManager != null) {
                // startForeground is reached only when the notification manager was found;
                // otherwise the service keeps running without a notification.
                startForeground(234, mBuilder.build());
            }
        }else if(action == 1){
            stopForeground(true);
            stopSelf();
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the same action is processed again.
        return START_REDELIVER_INTENT;
    }

    /**
     * Logs and reports only when a listener is set; with no listener the update is dropped.
     */
    public final void notifyTimeUpdate(){
        if(listener!=null){
            listener.onTimeUpdate(remainingSeconds);
            Log.e("onTimeUpdate", ""+remainingSeconds);
        }
    }

    // Logarithmic volume curve, held at full volume at 100, where log(0) would make it infinite
    public void setPlayer1Volume(int percent){
        if(player1!=null){
            // Worked values: percent 0 gives 1 - log 100 / log 100 = 0, 90 gives 1 - log 10 / log
            // 100 = 0.5, and 99 gives 1 - 0 = 1.
            float volume=(float)Math.min(1, 1-Math.log(100-percent)/Math.log(100));
            player1.setVolume(volume, volume);
        }
    }

    public void setPlayer2Volume(int percent){
        if(player2!=null){
            // Uses the same curve as player 1 and applies it equally to the left and right
            // channels.
            float volume=(float)Math.min(1, 1-Math.log(100-percent)/Math.log(100));
            player2.setVolume(volume, volume);
        }
    }

    public void stopPlayer3(){
        // Stops before releasing, then nulls the slot so a second call does nothing.
        if(player3!=null){
            player3.stop();
            player3.release();
            player3 = null;
            Log.e("audio", "stopped");
        }
    }

    public void stopPlayer1(){
        if(player1!=null){
            player1.stop();
            player1.release();
            player1 = null;
            Log.e("audio", "stopped");
        }
    }

    public void stopPlayer2(){
        if(player2!=null){
            player2.stop();
            player2.release();
            player2 = null;
            Log.e("audio", "stopped");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all three players so their native resources are freed when the service ends.
        stopPlayer1();
        stopPlayer2();
        stopPlayer3();
        instance = null;
    }
}
