package app.prefs;

import android.content.SharedPreferences;

/**
 * Holds the app's theme preferences once opened (callers open them on first use).
 */
public final class PreferenceStore {
    public static final PreferenceStore instance = new PreferenceStore();

    public SharedPreferences prefs;
}
