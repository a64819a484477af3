/*
 * Tests the launcher screen: its list of fifteen sounds, and a tap that starts MainActivity at the
 * row's position and later marks only that row's dot. It also checks that the service notification
 * leads back here, and the back dialog. Stop and exit sends the service action 1 and finishes the
 * screen. Stay only closes the dialog, and exit while playing finishes without starting the
 * service.
 */
package com.telnobex.islamic.relax.sounds.sleep_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telnobex.islamic.relax.sounds.sleep_sounds.audio.MediaPlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    MainMenuActivity activity;
    RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Host.start();
        activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        Host.idle(1000);
        list = activity.findViewById(R.id.rv_main_menu);
    }

    /**
     * The list binds only rows near the visible area, so this scrolls to the position and idles
     * for layout before asking for the holder. Without it, a far row such as 14 has no holder, and
     * the lookup returns null.
     */
    View row(int position) {
        list.scrollToPosition(position);
        Host.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsTheFifteenSoundsWithTheirNames() {
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals("Sound1", ((TextView) row(0).findViewById(R.id.tv_sound_name)).getText().toString());
        assertEquals("Sound15", ((TextView) row(14).findViewById(R.id.tv_sound_name)).getText().toString());
    }

    @Test
    public void tappingARowOpensItsSoundAndMarksOnlyThatRow() {
        row(2).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("sound_position", -1));
        // Right after the tap no dot shows; the test expects the dot only after the looper has run
        // for two more seconds.
        assertEquals(View.GONE, row(2).findViewById(R.id.iv_dot).getVisibility());

        Host.idle(2000);
        // Checks the first five rows, so the other rows' dots are seen to stay hidden.
        for (int position = 0; position < 5; position++) {
            assertEquals(position == 2 ? View.VISIBLE : View.GONE,
                    row(position).findViewById(R.id.iv_dot).getVisibility());
        }
    }

    @Test
    public void theServiceNotificationOpensThisScreen() throws Exception {
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        // Action 0 starts the service in the foreground, which posts the notification read below;
        // the trailing arguments are flags 0 and start id 1.
        service.onStartCommand(new Intent().putExtra("action", 0), 0, 1);

        Notification notification = shadowOf(service).getLastForegroundNotification();
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainMenuActivity.class.getName(), opens.getComponent().getClassName());
    }

    AlertDialog backDialog() {
        activity.onBackPressed();
        Host.idle(100);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backAsksAndExitStopsTheSounds() {
        // Clears the services already started during set-up, so the next started service is the
        // one the button sends.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        backDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(100);

        Intent stop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(1, stop.getIntExtra("action", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stayLeavesTheScreenOpenAndKeepPlayingLeavesIt() {
        AlertDialog dialog = backDialog();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Cleared so that any service start from the negative button would show up.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        AlertDialog second = backDialog();
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(100);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // back from the dialog leaves the screen: no new dialog
        assertSame(second, ShadowDialog.getLatestDialog());
    }
}
