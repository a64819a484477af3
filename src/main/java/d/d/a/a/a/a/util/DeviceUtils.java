/*
 * Device helpers: one checks for an active network connection, and one opens an email composer
 * filled with the app name and basic device details for feedback.
 */
package d.d.a.a.a.a.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;

import com.telnobex.islamic.relax.sounds.sleep_sounds.R;

public class DeviceUtils {

  public static boolean isNetworkConnected(Context context) {
    ConnectivityManager cm = (ConnectivityManager)
        context.getSystemService(Context.CONNECTIVITY_SERVICE);

    // A null result means there is no default network, which is reported as not connected.
    NetworkInfo ni = cm.getActiveNetworkInfo();
    return ni != null && ni.isConnected();
  }

  /**
   * Takes care of gathering basic device information and collating and sending
   * it in an email
   */
  public static void sendFeedbackEmail(Context context) {
    // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email.
    Intent email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
        "mailto", "feedback@mail.example", null));
    email.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + "-Contact from app");
    StringBuilder sb = new StringBuilder();
    // The marker line sits above the device details so the details stay with the message when it
    // is edited.
    sb.append("***Do Not Remove***\n");
    sb.append("Android Version:" + android.os.Build.VERSION.RELEASE);
    sb.append("\nCPU Architecture:" + System.getProperty("os.arch"));
    sb.append("\nDevice:" + android.os.Build.MODEL);
    sb.append("\nApi Level:" + Build.VERSION.SDK_INT);
    sb.append("\nApp Version1.6");
    email.putExtra(Intent.EXTRA_TEXT, sb.toString());
    // The chooser shows the app list every time instead of using a remembered default.
    context.startActivity(Intent.createChooser(email, "Send email..."));
  }
}
