/*
 * Wraps the app's default SharedPreferences behind one shared instance, storing strings and
 * reading them back either as raw text or as objects parsed from JSON.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.util.JsonUtils;

import java.util.Objects;

/**
 * Class to handle all preferences related operations.
 */
public class PrefsManager {
    public SharedPreferences preferences;

    public static PrefsManager instance;

    public PrefsManager(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Creates the instance on the first call only, checking again inside the class lock so two
     * threads cannot both build it; later calls ignore their context.
     */
    public static PrefsManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Both arguments are required: a null key or value throws NullPointerException before anything
     * is written.
     */
    public void putString(String key, String value) {
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Returns an empty string when the key is absent.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = preferences.getString(key, "");
        return JsonUtils.fromJson(json, clazz);
    }
}
