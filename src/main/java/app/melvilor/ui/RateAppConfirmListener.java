/*
 * Dialog button handler that closes the dialog and then calls DeviceUtils.sendFeedbackEmail with
 * the held MainActivity.
 */
package app.melvilor.ui;

import android.content.DialogInterface;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainActivity;

import d.d.a.a.a.a.util.DeviceUtils;

public class RateAppConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public RateAppConfirmListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DeviceUtils.sendFeedbackEmail(activity);
    }
}
