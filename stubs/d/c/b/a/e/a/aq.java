/*
 * Stand-in for an internal class of the Google Mobile Ads SDK (not served here, not rebuilt), under
 * the name the app calls it by: only the members AdBaseActivity and StringHelpers use.
 */
package d.c.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.ArrayList;

/**
 * The SDK's settings manager, one per process: d_4 once initialisation has started, a_4 the
 * listeners waiting for it, g the status they get.
 */
public class aq {
    public static aq instance;
    public final Object b = new Object();
    public boolean d_4;
    public boolean e;
    public final ArrayList<OnInitializationCompleteListener> a_4 = new ArrayList<>();
    public Settings c_4;
    public InitializationStatus g;

    public static aq a() {
        if (instance == null) {
            instance = new aq();
        }
        return instance;
    }

    public String b() {
        return "stand-in";
    }

    public InitializationStatus c() {
        return g;
    }

    public void d(Context context) {
        if (c_4 == null) {
            c_4 = new Settings();
        }
    }

    /**
     * The settings the app hands to the SDK; the stand-in has no SDK to pass them to.
     */
    public static class Settings {
        public void c1(zp listener) throws RemoteException {
        }

        public void o0(l10 creator) throws RemoteException {
        }

        public void b() throws RemoteException {
        }

        public void j0(String appId, IObjectWrapper context) throws RemoteException {
        }
    }
}
