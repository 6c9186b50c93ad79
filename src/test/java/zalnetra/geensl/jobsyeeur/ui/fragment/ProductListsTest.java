/*
 * Checks the app's product screens against a local LoanApiServer that is started fresh for each
 * test. The tests cover the home page's cards and featured product, the find grid and its empty
 * view, the category list with pull-to-refresh and its error view, and the account page's login
 * entry. setUp turns on ButterKnife click binding through TestSupport and starts the server.
 * tearDown stops whichever server the field holds at the end, including one a test restarted.
 * Screens are reached by building a new MainActivity and taking a page fragment's view from its
 * pager. Network loads run asynchronously, so every check on loaded data first waits with
 * TestSupport.waitFor.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.LoanApiServer;
import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.TestSupport;
import zalnetra.geensl.jobsyeeur.other.NoTouchViewPager;
import zalnetra.geensl.jobsyeeur.ui.activity.BorrowMoneyActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.LoginActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.MainActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.WebviewActivity;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class ProductListsTest {

    /**
     * The product names, in order, that the server's data gives both for the home page's cards and
     * for the category list opened with num 3.
     */
    private static final List<String> TYPE_8 = Arrays.asList("溪云钱袋", "竹简随借", "稻香稳稳贷");
    /**
     * Reassigned when a test restarts the server on other data, so tearDown always stops the
     * latest one.
     */
    private LoanApiServer server;

    @Before
    public void setUp() throws Exception {
        TestSupport.enableButterKnifeClicks();
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void homeShowsCardsAndFeaturedAndCardTapOpensPage() throws Exception {
        View home = page(main(), 0);
        RecyclerView cards = home.findViewById(R.id.rv_today);
        // The cards load asynchronously, so the test waits until the adapter holds all three
        // before reading the rows.
        TestSupport.waitFor(() -> cards.getAdapter().getItemCount() == 3);
        assertEquals(TYPE_8, TestSupport.rowTexts(cards, R.id.loan_name));
        TextView name = home.findViewById(R.id.home_name);
        // The featured product loads apart from the cards and gets its own wait; once its name
        // shows, its amount and description are expected to be filled as well.
        TestSupport.waitFor(() -> "石榴分期".equals(name.getText().toString()));
        assertEquals("500~10000", ((TextView) home.findViewById(R.id.home_money)).getText().toString());
        assertEquals("学历不限，简单填写", ((TextView) home.findViewById(R.id.home_desc)).getText().toString());

        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Pops the next activity start recorded on the application, so the test sees the intent
        // fired by the card tap.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        // The link points at the local server and product 201, the first card.
        assertEquals("http://127.0.0.1/p/201", web.getStringExtra("url"));
        assertEquals("溪云钱袋", web.getStringExtra("name"));
        // The tap is also reported to the server asynchronously, and the server must count exactly
        // one click for product 201.
        TestSupport.waitFor(() -> server.clicks(201) == 1);
    }

    @Test
    public void findShowsGridOrEmptyView() throws Exception {
        RecyclerView grid = page(main(), 1).findViewById(R.id.rv_find);
        TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("山茶快快花", "雁回满月借", "橡树福禄贷", "萤火周转金"), TestSupport.rowTexts(grid, R.id.tv_name));
        // Stopped so that a second server can take its place with data that has no find products.
        server.stop();

        // Copies the shared data file without the lines that start with product, tab, 11, tab. The
        // test relies on this to leave the find page empty. The source path is relative, so it
        // only resolves when the tests run from the project root.
        Path data = Files.createTempDirectory("loan").resolve("no11.tsv");
        Files.write(data, Files.readAllLines(Path.of("stubs", "server", "loan-data.tsv")).stream()
                .filter(line -> !line.startsWith("product\t11\t")).collect(Collectors.toList()));
        server = TestSupport.startServer(data);
        // A new MainActivity is needed so the find page loads again from the restarted server.
        RecyclerView empty = page(main(), 1).findViewById(R.id.rv_find);
        // With no products, the list's only child is the empty view.
        TestSupport.waitFor(() -> empty.getChildCount() == 1);
        assertEquals("暂无数据", ((TextView) empty.getChildAt(0)).getText().toString());
    }

    @Test
    public void categoryButtonOpensListThatRefreshes() throws Exception {
        MainActivity main = main();
        page(main, 1).findViewById(R.id.home_newloan).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BorrowMoneyActivity.class.getName(), intent.getComponent().getClassName());
        // The category button passes num 3 and its title, and the list shown later is expected to
        // match TYPE_8.
        assertEquals(3, intent.getIntExtra("num", 0));
        assertEquals("不查征信", intent.getStringExtra("name"));

        // Built from the captured intent, so the activity gets the same extras the tap produced.
        BorrowMoneyActivity borrow = Robolectric.buildActivity(BorrowMoneyActivity.class, intent).setup().get();
        RecyclerView list = borrow.findViewById(R.id.rv_borrow);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(TYPE_8, TestSupport.rowTexts(list, R.id.loan_name));

        SwipeRefreshLayout srl = borrow.findViewById(R.id.srl_refresh);
        // SwipeRefreshLayout gives no public getter for its listener, so reflection reaches it and
        // onRefresh is called directly in place of a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Set first so that waiting for the flag to clear proves the activity itself ended the
        // refresh.
        srl.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
        TestSupport.waitFor(() -> !srl.isRefreshing());
        // Exactly three rows must remain, so a refresh must replace the list rather than append to
        // it.
        assertEquals(TYPE_8, TestSupport.rowTexts(list, R.id.loan_name));
    }

    @Test
    public void categoryListShowsErrorViewWhenServerIsDown() throws Exception {
        // Stopped before the activity is built, so its first load fails.
        server.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BorrowMoneyActivity.class)
                .putExtra("num", 3).putExtra("name", "不查征信");
        BorrowMoneyActivity borrow = Robolectric.buildActivity(BorrowMoneyActivity.class, intent).setup().get();
        RecyclerView list = borrow.findViewById(R.id.rv_borrow);
        // On failure the list's single child is the error row, and a toast is shown as well.
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        assertEquals("加载失败，请下拉刷新重试", ((TextView) list.getChildAt(0)).getText().toString());
        assertNotNull(ShadowToast.getLatestToast());
    }

    @Test
    public void centerPagesShowLoginEntryThenMaskedPhoneOnReturn() throws Exception {
        // The stored flag under the key "false" moves the account page from pager index 2 to index
        // 1 when it is true, so both layouts are checked.
        for (boolean audit : new boolean[] {false, true}) {
            // An empty token leaves the user logged out.
            SpUtils.put("token", "");
            SpUtils.put("false", audit);
            // The controller is kept so the test can drive the activity through a later return.
            ActivityController<MainActivity> guest = Robolectric.buildActivity(MainActivity.class).setup();
            TextView info = page(guest.get(), audit ? 1 : 2).findViewById(R.id.tv_info);
            assertEquals("登录/注册", info.getText().toString());
            info.performClick();
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(guest.get()).getNextStartedActivity().getComponent().getClassName());

            TestSupport.login("13912345678");
            // Simulates leaving and coming back; the page is expected to refresh its text on
            // resume, without a new activity.
            guest.pause().stop().restart().start().resume();
            // The middle four digits of the phone number are masked.
            assertEquals("139****5678", info.getText().toString());
            shadowOf(Looper.getMainLooper()).idle();
            info.performClick();
            // Once logged in, a tap on the same view must start no activity.
            assertNull(shadowOf(guest.get()).getNextStartedActivity());
        }
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View page(MainActivity activity, int index) {
        NoTouchViewPager pager = activity.findViewById(R.id.viewPager);
        // The cast requires the pager's adapter to hold fragments, and the view is taken from the
        // fragment at index.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }
}
