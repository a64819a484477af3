/*
 * Covers the favourite mark and the two list dialogs of the sound screen. Marking a sound saves it
 * in the app's Room database, so the mark and the favourites list outlive a destroyed screen;
 * unmarking empties both. Each list opens as a dialog fragment tagged "dialog" whose root view is
 * the RecyclerView. Picking a row there moves the pager to that sound and closes the dialog.
 */
package com.telnobex.islamic.relax.sounds.sleep_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import d.d.a.a.a.a.sounds.SoundDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Taps the button and gives the fragment half a second to be shown and laid out. It then
     * returns the fragment's root view, which the callers use as the list.
     */
    static RecyclerView openList(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        Host.idle(500);
        SoundDialogFragment dialog = (SoundDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        return (RecyclerView) dialog.getView();
    }

    static String name(RecyclerView list, int position) {
        TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_sound_name);
        return name.getText().toString();
    }

    /**
     * Reads back which drawable resource the favourite icon was created from, since marking and
     * unmarking swap it.
     */
    static int favouriteIcon(MainActivity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_sound_favorite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aFavouriteIsKeptAcrossClosingAndIsListedUntilUnmarked() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("sound_position", 2);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, intent).setup();
        Host.idle(1000);
        first.get().findViewById(R.id.iv_sound_favorite).performClick();
        // Destroying the first screen leaves only the database to carry the mark into the next
        // one.
        first.pause().stop().destroy();

        MainActivity again = Host.open(2);
        assertEquals(R.drawable.ic_material_favorite_on, favouriteIcon(again));
        RecyclerView favourites = openList(again, R.id.ib_favorite_list);
        assertEquals(1, favourites.getAdapter().getItemCount());
        // Positions count from 0 and names from 1, so position 2 is "Sound3".
        assertEquals("Sound3", name(favourites, 0));
        ((SoundDialogFragment) again.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();
        Host.idle(100);

        again.findViewById(R.id.iv_sound_favorite).performClick();
        assertEquals(R.drawable.ic_material_favorite, favouriteIcon(again));
        // The database check shows that unmarking deletes the row, not only the icon.
        assertTrue(((App) again.getApplication()).database.soundDao().getAll().isEmpty());
        assertEquals(0, openList(again, R.id.ib_favorite_list).getAdapter().getItemCount());
    }

    @Test
    public void pickingASoundInTheListMovesThePagerToIt() {
        MainActivity activity = Host.open(0);
        RecyclerView all = openList(activity, R.id.ib_sounds);
        assertEquals(15, all.getAdapter().getItemCount());

        // Row 6 is the seventh sound, so the counter reads "7/15".
        all.findViewHolderForAdapterPosition(6).itemView.performClick();
        Host.idle(500);

        assertEquals("7/15", ((TextView) activity.findViewById(R.id.tv_sound_count)).getText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void withNoFavouritesTheListOpensEmpty() {
        MainActivity activity = Host.open(0);
        assertEquals(0, openList(activity, R.id.ib_favorite_list).getAdapter().getItemCount());
    }
}
