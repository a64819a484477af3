package app.melvilor.ui;

import android.content.DialogInterface;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainMenuActivity;

public class BackPressRetryListener implements DialogInterface.OnClickListener {
    public final MainMenuActivity activity;
    public BackPressRetryListener(MainMenuActivity activity) {
        this.activity = activity;
    }
    /**
     * Same steps as BackPressListener: dismiss the dialog, then call the back-press dispatcher on the held
     * activity.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
