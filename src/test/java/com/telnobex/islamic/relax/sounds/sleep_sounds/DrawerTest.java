/*
 * Drives two drawer items of the sound screen, more apps and feedback, each of which closes the
 * drawer and asks in a dialog before acting. On more apps, the positive button opens the apps
 * link, or shows the nointernet toast when offline. On feedback, it opens a chooser that wraps a
 * mailto send carrying the app name and device details. The negative button only closes the
 * dialog.
 */
package com.telnobex.islamic.relax.sounds.sleep_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    MainActivity activity;
    DrawerLayout drawer;

    @Before
    public void setUp() throws Exception {
        Host.start();
        activity = Host.open(0);
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    /**
     * Opens the drawer without animation and fires the menu item as a tap would. Host.settle then
     * runs the closing animation to its end, and the dialog the item raised is returned; the
     * assert fails if the drawer stayed open.
     */
    AlertDialog pick(int item) {
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        Host.settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Idling lets the click's dismissal run before the dialog is checked to be closed.
     */
    void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        Host.idle(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void moreAppsOfflineShowsTheNoInternetToastAndOpensNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the app see itself offline before the dialog's button
        // is pressed.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        press(pick(R.id.nav_more_apps), DialogInterface.BUTTON_POSITIVE);

        assertEquals(activity.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void moreAppsOnlineOpensTheAppsLink() {
        press(pick(R.id.nav_more_apps), DialogInterface.BUTTON_POSITIVE);

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(activity.getString(R.string.allappslink), opened.getDataString());
    }

    @Test
    public void feedbackOpensAChooserForAnEmailWithTheDevice() {
        press(pick(R.id.nav_feedback), DialogInterface.BUTTON_POSITIVE);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the email intent under EXTRA_INTENT, so its action, scheme and
        // extras are read from there.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        // Only the start of the subject and one part of the body are fixed, since the rest holds
        // device details.
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(activity.getString(R.string.app_name)));
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Android Version:"));
    }

    @Test
    public void negativeButtonsOnlyDismiss() {
        press(pick(R.id.nav_more_apps), DialogInterface.BUTTON_NEGATIVE);
        press(pick(R.id.nav_feedback), DialogInterface.BUTTON_NEGATIVE);

        // Both dialogs were answered with the negative button, so no activity may start and no
        // toast may show.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
    }
}
