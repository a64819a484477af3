package app.util;

import android.content.Context;

/**
 * The app's saved volumes, all in the "PREF" preferences. Every read defaults to 75.
 */
public class Utils {

    public static void saveInt(Context context, String key, int value) {
        context.getSharedPreferences("PREF", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getDeepSerentlyProgress(Context context) {
        return context.getSharedPreferences("PREF", Context.MODE_PRIVATE)
                .getInt("deep_serently_audio_progress", 75);
    }
}
