/*
 * Dialog button handler that only dismisses the dialog; the constructor stores nothing from the
 * MainMenuActivity argument.
 */
package app.melvilor.ui;

import android.content.DialogInterface;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainMenuActivity;

public class MenuDismissListener implements DialogInterface.OnClickListener {
    public MenuDismissListener(MainMenuActivity activity) {
    }
    @Override public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
