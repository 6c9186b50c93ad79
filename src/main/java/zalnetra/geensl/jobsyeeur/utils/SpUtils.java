/*
 * Static access to one private preferences file named config; each call fetches it through the
 * stored application context, so App.onCreate must have run.
 */
package zalnetra.geensl.jobsyeeur.utils;

import android.content.Context;
import android.content.SharedPreferences;

import zalnetra.geensl.jobsyeeur.app.App;

/**
 * The app's stored settings (token, phone, the audit flag under "false", ...).
 */
public class SpUtils {

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // Missing keys read as an empty string, and missing booleans as false, so an unset value
        // looks like a cleared one.
        return prefs().getString(key, "");
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void put(String key, String value) {
        // apply writes to disk asynchronously, but later reads see the new value at once.
        prefs().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
