/*
 * Dialog button handler that closes the dialog and, when DeviceUtils reports a network connection,
 * opens the all-apps link from resources, falling back to the web link if starting the first view
 * intent throws. Offline, it shows a long no-internet toast instead.
 */
package app.melvilor.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.telnobex.islamic.relax.sounds.sleep_sounds.MainActivity;
import com.telnobex.islamic.relax.sounds.sleep_sounds.R;

import d.d.a.a.a.a.util.DeviceUtils;

public class OpenAllAppsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public OpenAllAppsListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (DeviceUtils.isNetworkConnected(activity)) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.allappslink))));
            } catch (Exception e1) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.allappsweblink))));
            }
        } else{
            Toast.makeText(activity, activity.getResources().getString(R.string.nointernet), Toast.LENGTH_LONG).show();
        }
        // The interstitial step runs in both the online and offline branches.
        activity.showOrLoadInterstitial();
    }
}
