/*
 * Robolectric tests of LoginActivity against a local LoanApiServer: SMS-code login for a known
 * phone, direct login for an unknown one, a wrong code, a missing phone or agreement, and the
 * agreement link. Text is typed into the fields and buttons are pressed through click(int).
 * Requests are answered on other threads, so each result is awaited with TestSupport.waitFor on a
 * toast, a button state or isFinishing. server.lastCode returns the code the server issued, which
 * the test then types in.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.LoanApiServer;
import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.TestSupport;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A phone the server already knows; the phone in newPhoneLogsInWithoutCode is one it does not
     * know.
     */
    private static final String KNOWN = "13912345678";
    private LoanApiServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.enableButterKnifeClicks();
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        TestSupport.stopServer(server);
    }

    @Test
    public void knownPhoneLogsInWithSmsCode() {
        TextView getCode = requestCode(KNOWN);
        // First the success toast, then the button turning disabled as the countdown starts.
        TestSupport.waitFor(() -> "短信发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitFor(() -> !getCode.isEnabled());
        // The countdown label must be the fixed text followed by a number of seconds in
        // parentheses, and that number must be at most 60.
        Matcher m = Pattern.compile("重新获取\\((\\d+)\\)").matcher(getCode.getText());
        assertTrue(getCode.getText().toString(), m.matches());
        assertTrue(Integer.parseInt(m.group(1)) <= 60);

        // Types the code the server issued for KNOWN.
        loginWith(server.lastCode(KNOWN));
        TestSupport.waitFor(activity::isFinishing);
        assertFalse(SpUtils.getString("token").isEmpty());
        assertEquals(KNOWN, SpUtils.getString("phone"));
        // Login writes the "false" key to the config preferences with the value false, so the key
        // exists and still reads false.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).contains("false"));
        assertFalse(SpUtils.getBoolean("false"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertStarted(MainActivity.class);
    }

    @Test
    public void newPhoneLogsInWithoutCode() {
        // For an unknown phone, requesting a code logs in directly: the activity finishes with a
        // token and the button never counts down.
        TextView getCode = requestCode("13700001234");
        TestSupport.waitFor(activity::isFinishing);
        assertFalse(SpUtils.getString("token").isEmpty());
        assertTrue("no countdown for a new user", getCode.isEnabled());
        assertStarted(MainActivity.class);
    }

    @Test
    public void wrongCodeToastsServerMessage() {
        ((EditText) activity.findViewById(R.id.et_inputnumber)).setText(KNOWN);
        // Logging in without requesting a code shows the server's error message as a toast and
        // stores nothing.
        loginWith("123456");
        TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(SpUtils.getString("token").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusesWithoutPhoneOrAgreement() {
        // With the phone field empty, the code request is refused without contacting the server.
        click(R.id.btn_getverify);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        requestCode(KNOWN);
        TestSupport.waitFor(() -> server.lastCode(KNOWN) != null);
        // The agreement box starts out checked, since the other tests log in without touching it,
        // so one click unchecks it.
        click(R.id.id_iv_select3);
        loginWith(server.lastCode(KNOWN));
        assertEquals("请同意注册协议", ShadowToast.getTextOfLatestToast());
        // waitFor is used as a half-second pause that keeps the looper running, giving any login
        // request time to land before the test checks that no token was written.
        long end = System.nanoTime() + 500_000_000L;
        TestSupport.waitFor(() -> System.nanoTime() > end);
        assertTrue("no login request", SpUtils.getString("token").isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreementLinkShowsAgreementWithAppName() {
        click(R.id.login_agreement);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        WebView web = privacy.findViewById(R.id.wv_agreement);
        // The page is loaded with loadDataWithBaseURL, so the HTML is read from the WebView
        // shadow; it must contain the agreement title and no *** sequence.
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("给你钱用户注册协议"));
        assertFalse(html.contains("***"));
    }

    private TextView requestCode(String phone) {
        ((EditText) activity.findViewById(R.id.et_inputnumber)).setText(phone);
        click(R.id.btn_getverify);
        return activity.findViewById(R.id.btn_getverify);
    }

    private void loginWith(String code) {
        ((EditText) activity.findViewById(R.id.et_password)).setText(code);
        click(R.id.btn_login);
    }

    /** Idles first: ButterKnife ignores a click until the looper has run since the last one. */
    private void click(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static void assertStarted(Class<?> screen) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }
}
