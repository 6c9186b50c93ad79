/*
 * Reports connectivity as 1 or 0, based on the system's active network.
 */
package zalnetra.geensl.jobsyeeur.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * @return 0 when there is no active connection, else 1
     */
    public static int checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network and a network that is not yet connected both give 0.
        return info != null && info.isConnected() ? 1 : 0;
    }
}
