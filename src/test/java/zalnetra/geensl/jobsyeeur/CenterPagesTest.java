/*
 * Robolectric tests of the entries on MainActivity's third page: settings with logout, about, help
 * and feedback. Before each test a phone is logged in, LoanApiServer is started with api.base
 * pointing at it, and MainActivity is built. Each test taps an entry on the fragment at pager
 * position 2, checks which screen MainActivity starts and builds that screen from the same Intent.
 * After each test the server is stopped and api.base is cleared.
 */
package zalnetra.geensl.jobsyeeur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import server.LoanApiServer;

import zalnetra.geensl.jobsyeeur.ui.activity.AboutUsActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.FeedBackActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.HelpActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.LoginActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.MainActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.SettingActivity;
import zalnetra.geensl.jobsyeeur.ui.fragment.CenterFragment;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class CenterPagesTest {

    private LoanApiServer server;
    private MainActivity main;

    @Before
    public void startMain() throws Exception {
        TestSupport.enableButterKnifeClicks();
        server = TestSupport.startServer();
        TestSupport.login("13912345678");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopServer() {
        TestSupport.stopServer(server);
    }

    @Test
    public void logoutInSettingsClearsLoginAndClosesMain() {
        // Settings is opened for a result, which is how MainActivity learns about the logout.
        click(centerPage().findViewById(R.id.center_setting));
        IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), opened.intent.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, opened.intent).setup().get();
        // Clicked without idling: the logout effects are asserted immediately, so they must all
        // happen inside the click.
        settings.findViewById(R.id.tv_logout).performClick();
        // Logout leaves token and phone empty, starts LoginActivity and finishes settings with
        // RESULT_OK.
        assertEquals("", SpUtils.getString("token"));
        assertEquals("", SpUtils.getString("phone"));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        // Passing that RESULT_OK back to MainActivity must finish it as well.
        shadowOf(main).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aboutUsShowsAppName() {
        Activity about = open(R.id.center_aboutus, AboutUsActivity.class);
        // Only the prefix is checked, so any text after the app name, such as a version, may
        // change.
        assertTrue(((TextView) about.findViewById(R.id.tv_version)).getText().toString().startsWith("给你钱"));
    }

    @Test
    public void helpQuestionTogglesItsAnswer() {
        RecyclerView list = open(R.id.center_help, HelpActivity.class).findViewById(R.id.mRecycler);
        // Item 1 of order_screen2 is the answer expected under question 1.
        String answer = main.getResources().getStringArray(R.array.order_screen2)[1];
        int questions = list.getAdapter().getItemCount();
        // Tapping question 1 inserts one answer row right after it, at position 2; tapping it
        // again removes the row, so position 2 then holds the next question, which has no answer
        // view.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(questions + 1, list.getAdapter().getItemCount());
        View below = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.answer);
        assertEquals(answer, ((TextView) below).getText().toString());
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(questions, list.getAdapter().getItemCount());
        assertNull(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.answer));
    }

    @Test
    public void feedbackChecksTextThenNetwork() {
        Activity feedback = open(R.id.center_feedback, FeedBackActivity.class);
        View apply = feedback.findViewById(R.id.feedback_apply);
        // Feedback is validated in order: empty text toasts before any network check, text with
        // Robolectric's default active network succeeds, and the same text after the network is
        // removed gets the network toast.
        click(apply);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.feedback_text)).setText("很好用");
        click(apply);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // A null active NetworkInfo is how ConnectivityManager reports that there is no
        // connection.
        shadowOf((ConnectivityManager) feedback.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(apply);
        assertEquals("请检查网络！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the screen from the exact Intent MainActivity started, so any extras it adds reach
     * the screen.
     */
    private Activity open(int entry, Class<? extends Activity> screen) {
        click(centerPage().findViewById(entry));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private View centerPage() {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // In normal mode, position 2 holds CenterFragment, the third of the three tabs that
        // MainActivityTest checks.
        return ((CenterFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(2)).getView();
    }

    /**
     * Idles the main looper after the click so that work the app posts has run before the
     * assertions.
     */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
