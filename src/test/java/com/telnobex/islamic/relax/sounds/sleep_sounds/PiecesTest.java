/*
 * Tests two standalone pieces: the ExtendableSavedState round trip through a parcel, and the
 * square measuring of the sound tile.
 */
package com.telnobex.islamic.relax.sounds.sleep_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.state.ExtendableSavedState;

@RunWith(RobolectricTestRunner.class)
public class PiecesTest {

    @Test
    public void savedStateKeepsItsBundlesAndSuperStateThroughAParcel() throws Exception {
        // Builds the parcel by hand in the layout the creator reads. That layout is the super
        // state (here null), then the entry count, then the keys as a string array, then the
        // bundles as a typed array in the same order.
        Parcel source = Parcel.obtain();
        source.writeParcelable(null, 0);
        source.writeInt(2);
        source.writeStringArray(new String[] {"first", "second"});
        Bundle first = new Bundle();
        first.putInt("value", 1);
        Bundle second = new Bundle();
        second.putString("value", "two");
        source.writeTypedArray(new Bundle[] {first, second}, 0);
        source.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(source);

        // Rounds the state through both creator entry points, the plain one and the
        // ClassLoaderCreator one with this class's loader, and each must rebuild the same two
        // entries.
        for (ClassLoader loader : new ClassLoader[] {null, getClass().getClassLoader()}) {
            Parcel parcel = Parcel.obtain();
            state.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            ExtendableSavedState copy = loader == null
                    ? ExtendableSavedState.CREATOR.createFromParcel(parcel)
                    : ((android.os.Parcelable.ClassLoaderCreator<ExtendableSavedState>) ExtendableSavedState.CREATOR)
                            .createFromParcel(parcel, loader);
            assertEquals(2, copy.states.size());
            assertEquals(1, copy.states.get("first").getInt("value"));
            assertEquals("two", copy.states.get("second").getString("value"));
            // The null super state written at the start comes back as the shared EMPTY_STATE
            // instance, so assertSame holds.
            assertSame(AbsSavedState.EMPTY_STATE, copy.getSuperState());
        }
    }

    @Test
    public void aSoundTileIsAsHighAsItIsWide() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View tile = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_sound, parent, false);

        // The width is fixed at 120 and the height is left unspecified, so a measured height of
        // 120 can only come from the tile matching its width.
        tile.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        assertEquals(120, tile.getMeasuredWidth());
        assertEquals(120, tile.getMeasuredHeight());
    }
}
