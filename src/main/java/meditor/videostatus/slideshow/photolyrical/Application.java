/*
 * Application subclass that keeps the app context and a private SharedPreferences file named
 * Lyrical in static fields for the rest of the app. onCreate fills these fields, so they stay null
 * and the static getters and setters fail until this Application has been created. Each setter
 * writes one key and commits it at once.
 */
package meditor.videostatus.slideshow.photolyrical;

import android.content.Context;
import android.content.SharedPreferences;

public class Application extends android.app.Application {

    private static Context appContext;
    static SharedPreferences.Editor prefsEditor;
    public static SharedPreferences preferences;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setColor(int color) {
        prefsEditor.putInt("color", color);
        // commit writes synchronously on the calling thread, so setters should not be called where
        // blocking matters.
        prefsEditor.commit();
    }

    public static void setLocation(String loc) {
        prefsEditor.putString("location", loc);
        prefsEditor.commit();
    }

    public static void setAutoMode(boolean b) {
        prefsEditor.putBoolean("auto", b);
        prefsEditor.commit();
    }

    public static String getLocation() {
        // A location that was never stored reads as an empty string, not null.
        return preferences.getString("location", "");
    }

    public static void setFirstLaunch(boolean ff) {
        prefsEditor.putBoolean("first", ff);
        prefsEditor.commit();
    }

    public static boolean isFirstLaunch() {
        // Defaults to true when the key was never written, so a fresh install counts as a first
        // launch until setFirstLaunch(false) is stored.
        return preferences.getBoolean("first", true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        preferences = getSharedPreferences("Lyrical", Context.MODE_PRIVATE);
        // A single editor is created here and shared by every setter.
        prefsEditor = preferences.edit();
        prefsEditor.commit();

    }
}
