/*
 * Sets the status bar of an activity's window. initStatusBar paints the bar white and then calls
 * setDarkMode so the icons stay readable on it. setTranslucent only clears the colour and leaves
 * the icon shade as it was. Both colouring methods add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS first,
 * because the window applies setStatusBarColor only while it draws the system bar backgrounds.
 */
package zalnetra.geensl.jobsyeeur.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * Status bar colour and icon shade of an activity's window; the content stays below the bar.
 */
public class StatusBarUtils {

    /**
     * A white bar with dark icons.
     */
    public static void initStatusBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.WHITE);
        setDarkMode(activity);
    }

    /**
     * A transparent bar over the window background.
     */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status bar icons, for a light bar.
     */
    public static void setDarkMode(Activity activity) {
        // The light-status-bar flag exists from API 23 (M); on older releases the icons keep their
        // default shade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // ORs the flag into the current value, so visibility flags already set on the decor
            // view are kept.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
