/*
 * Reads the app's display label through the stored application context, so App.onCreate must have
 * run first.
 */
package zalnetra.geensl.jobsyeeur.utils;

import android.content.Context;

import zalnetra.geensl.jobsyeeur.app.App;

public class AppInfoUtils {

    public static String getAppName() {
        Context context = App.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
