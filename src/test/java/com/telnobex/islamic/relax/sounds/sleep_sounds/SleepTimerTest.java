/*
 * Tests the toolbar sleep timer against the bound MediaPlayerService. The timer action opens a
 * 24-hour picker preset to 0:05. A confirmed duration shows a counting indicator and swaps the
 * action icon to timer off, and tapping the action again cancels. At zero every player is
 * released, the indicator hides and the play button shows play. A zero duration sets nothing, and
 * a reopened screen shows the running count.
 */
package com.telnobex.islamic.relax.sounds.sleep_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telnobex.islamic.relax.sounds.sleep_sounds.audio.MediaPlayerService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTimePickerDialog;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {
    MediaPlayerService service;
    MainActivity activity;
    TextView indicator;

    @Before
    public void setUp() throws Exception {
        service = Host.start();
        activity = Host.open(0);
        indicator = activity.findViewById(R.id.tv_timer);
    }

    /**
     * Fires the toolbar's timer item and idles so that the picker dialog, or the cancel, takes
     * effect.
     */
    void tapTimerAction() {
        shadowOf(activity).clickMenuItem(R.id.action_timer);
        Host.idle(100);
    }

    /**
     * The picker's hour and minute form the duration. idle(0) runs only what is already due, so
     * the indicator still shows the full duration when read, as 00:02:00 for set(0, 2).
     */
    void set(int hours, int minutes) {
        tapTimerAction();
        TimePickerDialog picker = (TimePickerDialog) ShadowTimePickerDialog.getLatestDialog();
        picker.updateTime(hours, minutes);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(0);
    }

    int actionIcon() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return shadowOf(toolbar.getMenu().findItem(R.id.action_timer).getIcon()).getCreatedFromResId();
    }

    @Test
    public void theChosenDurationCountsDownEachSecond() {
        tapTimerAction();
        ShadowTimePickerDialog picker = shadowOf((TimePickerDialog) ShadowTimePickerDialog.getLatestDialog());
        assertEquals(0, picker.getHourOfDay());
        assertEquals(5, picker.getMinute());
        assertTrue(picker.getIs24HourView());
        ShadowTimePickerDialog.getLatestDialog().dismiss();

        set(0, 2);
        assertEquals("00:02:00", indicator.getText().toString());
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(R.drawable.ic_menu_timer_off, actionIcon());

        // each tick is posted a second after the last one ran, so ticks drift a little, as on a device
        Host.idle(30_500);
        // 30.5 seconds hold 30 ticks, taking 120 seconds down to 90, shown as 00:01:30.
        assertEquals("00:01:30", indicator.getText().toString());
    }

    @Test
    public void atZeroEverySoundStopsAndTheIndicatorHides() {
        activity.findViewById(R.id.ib_thunder_normal).performClick();
        activity.findViewById(R.id.ib_relaxing_piano).performClick();
        // player1 is expected to play already after Host.open, and the two taps fill player2 and
        // player3, so all three play before the timer is set.
        assertTrue(service.isPlayer1Playing() && service.isPlayer2Playing() && service.isPlayer3Playing());

        set(0, 1);
        // One minute is 60 ticks, and the extra second covers their drift.
        Host.idle(61_000);

        assertNull(service.player1);
        assertNull(service.player2);
        assertNull(service.player3);
        assertEquals(View.GONE, indicator.getVisibility());
        assertEquals(R.drawable.ic_menu_timer, actionIcon());
        assertEquals(R.drawable.ic_material_play, shadowOf(
                ((ImageButton) activity.findViewById(R.id.ib_play_pause)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingTheActionAgainCancelsTheCountdown() {
        set(0, 2);
        tapTimerAction();

        assertEquals(View.GONE, indicator.getVisibility());
        assertEquals(R.drawable.ic_menu_timer, actionIcon());
        Host.idle(10_000);
        // The text still holds the value set at the start, so no tick ran after the cancel.
        assertEquals("00:02:00", indicator.getText().toString());
        // The cancel resets the service's count to 0 and leaves player1 playing.
        assertEquals(0, service.remainingSeconds);
        assertTrue(service.isPlayer1Playing());
    }

    @Test
    public void reopeningTheScreenWhileATimerRunsShowsItsIndicator() {
        set(0, 2);
        activity.finish();
        Host.idle(100);

        MainActivity again = Host.open(0);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_timer).getVisibility());
        Host.idle(1000);
        // About 2.1 seconds pass after set: 100 ms, then 1000 ms in Host.open, then 1000 ms here.
        // Fewer than ten ticks have run, so the count lies between 00:01:50 and 00:01:59, and only
        // that prefix is checked.
        assertTrue(((TextView) again.findViewById(R.id.tv_timer)).getText().toString().startsWith("00:01:5"));
    }

    @Test
    public void zeroDurationSetsNoTimer() {
        set(0, 0);

        assertEquals(View.GONE, indicator.getVisibility());
        assertEquals(0, service.remainingSeconds);
        assertEquals(R.drawable.ic_menu_timer, actionIcon());
    }
}
