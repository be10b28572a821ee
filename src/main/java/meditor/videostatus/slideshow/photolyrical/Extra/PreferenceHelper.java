/*
 * Lazily creates one holder of the default SharedPreferences and returns the same holder on every
 * later call.
 */
package meditor.videostatus.slideshow.photolyrical.Extra;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * One shared holder of the app's default preferences.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        // The application context is used because the holder lives in a static field, so it keeps
        // no activity alive.
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * synchronized makes the first creation happen once across threads; context arguments on later
     * calls are ignored.
     */
    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }
}
