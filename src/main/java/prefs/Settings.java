/*
 * of refreshes the static preferences field with the application context's default store, then
 * returns a new Settings instance that holds no state.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences, opened through of(Context).
 */
public final class Settings {
    public static SharedPreferences preferences;

    public static Settings of(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        return new Settings();
    }
}
