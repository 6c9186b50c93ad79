/*
 * Shows short toasts on the application context from App, so callers need no Context. The
 * resource-id overload looks up the string and passes it to the text overload.
 */
package zalnetra.geensl.jobsyeeur.utils;

import android.widget.Toast;

import zalnetra.geensl.jobsyeeur.app.App;

public class ToastUtils {

    public static void show(CharSequence text) {
        Toast.makeText(App.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(App.getContext().getString(resId));
    }
}
