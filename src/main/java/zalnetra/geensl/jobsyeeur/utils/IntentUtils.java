/*
 * Lets code without an activity start screens through the stored application context.
 */
package zalnetra.geensl.jobsyeeur.utils;

import android.content.Intent;

import zalnetra.geensl.jobsyeeur.app.App;

/**
 * Starts screens from the application context, so in a new task.
 */
public class IntentUtils {

    public static void startActivity(Class<?> cls) {
        startActivity(new Intent(App.getContext(), cls));
    }

    public static void startActivity(Intent intent) {
        // Starting from a non-activity context requires FLAG_ACTIVITY_NEW_TASK; without it
        // startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }
}
