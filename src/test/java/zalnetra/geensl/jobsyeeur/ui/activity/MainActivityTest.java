/*
 * Robolectric tests of MainActivity's tabs and its back-press exit, with LoanApiServer running for
 * the home page's requests. With the "false" preference unset there are three tabs and
 * HomeFragment is first; with it set to true there are two tabs and AuditFragment is first. Tabs
 * are found as TabItemView instances under R.id.tab, and each title is read from the first
 * TextView inside the tab.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LoanApiServer;
import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.TestSupport;
import zalnetra.geensl.jobsyeeur.other.NoTouchViewPager;
import zalnetra.geensl.jobsyeeur.ui.fragment.AuditFragment;
import zalnetra.geensl.jobsyeeur.ui.fragment.CenterFragment;
import zalnetra.geensl.jobsyeeur.ui.fragment.HomeFragment;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;
import zalnetra.geensl.jobsyeeur.widget.TabItemView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private LoanApiServer server;

    @Before
    public void startServer() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    @Test
    public void normalModeShowsThreeTabsWithHomeFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("首页", "推荐", "我的"), titles(tabs(activity)));
        assertTrue(currentPage(activity) instanceof HomeFragment);
    }

    @Test
    public void auditFlagShowsTwoTabsWithAuditFirst() {
        SpUtils.put("false", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList("首页", "我的"), titles(tabs(activity)));
        assertTrue(currentPage(activity) instanceof AuditFragment);
    }

    @Test
    public void tabTapSwitchesPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab index 2 is the third tab, and it must select CenterFragment at pager position 2.
        tabs(activity).get(2).performClick();
        assertTrue(currentPage(activity) instanceof CenterFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only warns with a toast. A press more than two seconds later counts as a
        // first press again and warns again. The immediate third press finishes the activity.
        activity.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // App classes are not instrumented: System.currentTimeMillis there is the real clock.
        Thread.sleep(2100);
        activity.onBackPressed();
        assertFalse("a press after 2 s only warns again", activity.isFinishing());
        // Two toasts so far show that the second press warned instead of doing nothing.
        assertEquals(2, ShadowToast.shownToastCount());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static Fragment currentPage(MainActivity activity) {
        NoTouchViewPager pager = activity.findViewById(R.id.viewPager);
        // instantiateItem returns the fragment already attached at that position, so this is the
        // page on display, not a new one.
        return (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
    }

    private static List<TabItemView> tabs(MainActivity activity) {
        return TestSupport.views(activity.findViewById(R.id.tab), TabItemView.class);
    }

    private static List<String> titles(List<TabItemView> tabs) {
        List<String> out = new ArrayList<>();
        for (TabItemView tab : tabs) {
            // A TabItemView holds a single TextView, its title, so the first match in pre-order is
            // the title.
            out.add(TestSupport.views(tab, TextView.class).get(0).getText().toString());
        }
        return out;
    }
}
