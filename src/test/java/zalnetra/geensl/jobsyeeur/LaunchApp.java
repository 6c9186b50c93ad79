/*
 * Starts LoanApiServer and builds MainActivity, then waits until the home list rv_today has rows.
 * It then prints the visible, non-empty texts of the tab bar and of the current page. The wait is
 * the only check; the server is stopped in finally, so api.base is cleared even if the wait times
 * out.
 */
package zalnetra.geensl.jobsyeeur;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LoanApiServer;

import zalnetra.geensl.jobsyeeur.other.MainPagerAdapter;
import zalnetra.geensl.jobsyeeur.other.NoTouchViewPager;
import zalnetra.geensl.jobsyeeur.ui.activity.MainActivity;

/**
 * The README's start: the backend stand-in, then MainActivity under Robolectric; prints what the
 * launcher screen shows. Run only by -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        LoanApiServer server = TestSupport.startServer();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            final RecyclerView list = activity.findViewById(R.id.rv_today);
            // The rows come from the server asynchronously, so waitFor keeps running the main
            // looper until the list has children and fails after ten seconds.
            TestSupport.waitFor(() -> list.getChildCount() > 0);
            StringBuilder tabs = new StringBuilder();
            texts(activity.findViewById(R.id.tab), tabs);
            System.out.println("Tabs:" + tabs);
            NoTouchViewPager pager = activity.findViewById(R.id.viewPager);
            StringBuilder page = new StringBuilder();
            // The page is the fragment that the adapter's getItem returns for the pager's current
            // position.
            texts(((MainPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView(), page);
            System.out.println("Home page:" + page);
        } finally {
            TestSupport.stopServer(server);
        }
    }

    private static void texts(View root, StringBuilder out) {
        for (TextView view : TestSupport.views(root, TextView.class)) {
            // isShown is false if the view or any of its ancestors is not visible, so text on
            // hidden views is skipped.
            if (view.isShown() && view.getText().length() > 0) {
                out.append("\n  ").append(view.getText());
            }
        }
    }
}
