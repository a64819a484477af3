package app.melvilor.ui;

import android.content.DialogInterface;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainMenuActivity;

public class ExitMenuListener implements DialogInterface.OnClickListener {
    public final MainMenuActivity activity;
    public ExitMenuListener(MainMenuActivity activity) {
        this.activity = activity;
    }
    /**
     * The order is dismiss, then onExitConfirmed with this activity, then the back-press dispatcher.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        MainMenuActivity.onExitConfirmed(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
