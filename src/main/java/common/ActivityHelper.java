package common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;


import java.util.Locale;

/**
 * A screen's settings helper: the saved language, applied before setContentView, and the
 * boolean switches (remote-config flags, first-run flags) kept in the "Screen Mirror" store.
 */
public class ActivityHelper {

    public static final String PREFS_NAME = "Screen Mirror";
    public static final String KEY_LANGUAGE = "selectedLang";
    public static final String KEY_LANGUAGE_NAME = "selectedLangName";

    public final Context context;

    public ActivityHelper(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, 0);
    }

    /** The saved language code, "en" until one is chosen. */
    public String getLanguage() {
        return prefs().getString(KEY_LANGUAGE, "en");
    }

    public void saveLanguage(String code, String name) {
        prefs().edit().putString(KEY_LANGUAGE, code).putString(KEY_LANGUAGE_NAME, name).apply();
    }

    /** Applies a language code to the screen's resources. */
    public void applyLanguage(String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // The screens call the pair above under these names too.
    public String getSavedLanguage() { return getLanguage(); }
    public String loadStoredValue() { return getLanguage(); }
    public String readState() { return getLanguage(); }
    public String getStoredSetting() { return getLanguage(); }
    public String loadSetting() { return getLanguage(); }
    public String current() { return getLanguage(); }
    public String getNotchState() { return getLanguage(); }
    public void setLocale(String code) { applyLanguage(code); }
    public void applyStoredValue(String code) { applyLanguage(code); }
    public void restoreState(String code) { applyLanguage(code); }
    public void applyStoredSetting(String code) { applyLanguage(code); }
    public void applySetting(String code) { applyLanguage(code); }
    public void setup(String code) { applyLanguage(code); }
    public void adjustScreenForNotchDevices(String code) { applyLanguage(code); }

    /** Whether a language has been chosen. */
    public boolean isVisible() { return prefs().contains(KEY_LANGUAGE); }

    /** Applies the saved language when one has been chosen. */
    public void hideSystemBars(boolean chosen) {
        if (chosen) {
            applyLanguage(getLanguage());
        }
    }

    /** A stored switch; the first-run switches read true until they are cleared. */
    public boolean getBoolean(String key) {
        boolean defaultValue = key.equals("FirstTimeValueForLanguage") || key.equals("showRateUs");
        return prefs().getBoolean(key, defaultValue);
    }

    public boolean isEnabled(String key) { return getBoolean(key); }
    public boolean isAdEnabled(String key) { return getBoolean(key); }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void setBoolean(String key, boolean value) { putBoolean(key, value); }
}
