/*
 * Stateless static helpers that join strings, numbers and objects, mostly through a StringBuilder,
 * plus a few small arithmetic, list and Parcel utilities. Methods that take a StringBuilder append
 * to the caller's builder in argument order. Any earlier contents stay in front, and the builder
 * keeps the new text after the call. No method keeps state between calls.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;

import d.c.b.a.b.k.d_2;
import app.melvilor.ui.AmbienceScene;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class StringHelpers {

    /**
     * Subtracts offset before scaling, then adds base: value 5, offset 2, scale 3 and base 1 give
     * (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleAndOffset(float value, float offset, float scale, float base) {
        return (value - offset) * scale + base;
    }

    /**
     * Plain int addition, so a total past Integer.MAX_VALUE wraps to a negative number without an
     * error.
     */
    public static int sumInts(int a, int b, int c, int d) {
        int sum = a;
        sum += b;
        sum += c;
        sum += d;
        return sum;
    }

    /**
     * Java string concatenation turns a null argument into the text "null" rather than throwing.
     */
    public static String concat2(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * The returned string holds everything already in sb plus a and b: a builder holding "x" with
     * a "y" and b "z" returns "xyz".
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFourToString(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    /**
     * Puts the parser's current position description after whatever sb already holds, then the
     * given text after it.
     */
    public static String appendPositionAndText(XmlPullParser xmlPullParser, StringBuilder sb, String text) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(text);
        return sb.toString();
    }

    /**
     * i only sets the builder's starting capacity, not a length limit, and a negative i makes the
     * constructor throw. The builder is returned unfinished so callers can keep appending.
     */
    public static StringBuilder newSizedBuilder(int i, String a, int m, String b, int n) {
        StringBuilder sb = new StringBuilder(i)
                .append(a).append(m).append(b).append(n);
        return sb;
    }

    public static StringBuilder newBuilder(String a) {
        return new StringBuilder().append(a);
    }

    /**
     * Builds one AmbienceScene from the three values and appends it to the caller's list, which
     * must accept additions.
     */
    public static void addEntry(int angle, int speed, float emissionRate, List<AmbienceScene> scenes) {
        scenes.add(new AmbienceScene(angle, speed, emissionRate));
    }

    /**
     * Returns nothing; the caller reads the result from sb. The long is appended in decimal form.
     */
    public static void appendLongWithText(StringBuilder sb, String a, long l, String b) {
        sb.append(a);
        sb.append(l);
        sb.append(b);
    }

    /**
     * Hands s and t to d_2.Z1, then returns a fresh RemoteException for the caller to throw. The
     * returned exception carries neither the message nor the cause.
     */
    public static RemoteException logRemoteException(String s, Throwable t) {
        d_2.Z1(s, t);
        return new RemoteException();
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * Recycles the parcel after reading, so the caller must not touch it again once this returns.
     */
    public static IObjectWrapper readInterface(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * cap is only an initial capacity hint; the result is a followed by m, so "id=" and 7 give
     * "id=7".
     */
    public static String buildString3(int cap, String a, int m) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(a).append(m);
        return sb.toString();
    }

    public static String buildString5(int cap, String a, int m, String b, int n) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(a).append(m).append(b).append(n);
        return sb.toString();
    }

    public static String buildStringLong(int cap, String a, long l, String b) {
        StringBuilder sb = new StringBuilder(cap);
        sb.append(a).append(l).append(b);
        return sb.toString();
    }

    /**
     * Appends the RecyclerView's own toString text to whatever sb holds and returns the whole
     * buffer.
     */
    public static String appendViewState(RecyclerView rv, StringBuilder sb) {
        sb.append(rv.toString());
        return sb.toString();
    }

    public static String concatInt(String prefix, int svId) {
        return prefix + svId;
    }

    /**
     * sv is converted with its toString, and a null fragment becomes "null" in the result.
     */
    public static String concatWithObject(String prefix, Fragment sv, String suffix) {
        return prefix + sv + suffix;
    }
}
