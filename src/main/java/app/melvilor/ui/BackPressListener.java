package app.melvilor.ui;

import android.content.DialogInterface;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainMenuActivity;

public class BackPressListener implements DialogInterface.OnClickListener {
    public final MainMenuActivity activity;
    public BackPressListener(MainMenuActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the dialog before calling the back-press dispatcher; nothing else is touched here.
     */
    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
