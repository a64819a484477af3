/*
 * Dialog button handler that only dismisses the dialog; the constructor stores nothing from the
 * MainActivity argument.
 */
package app.melvilor.ui;

import android.content.DialogInterface;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainActivity;

public class CloseDialogListener implements DialogInterface.OnClickListener {
    public CloseDialogListener(MainActivity activity) {}
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
