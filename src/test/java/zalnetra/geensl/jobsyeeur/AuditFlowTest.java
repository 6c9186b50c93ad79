/*
 * Robolectric tests that walk the loan application screen by screen: the purpose sheet and apply
 * button on the first page of MainActivity, the basic-info form, the ID-card scan screen and the
 * loan calculator screen. Each screen is built directly with a "name" extra. Each step asserts the
 * Intent the screen starts next and its "name" extra, without following it to the next screen.
 * Login state is written straight into SpUtils through TestSupport.login. Clicks go through
 * click(View), which idles the main looper so posted work runs before the assertions.
 */
package zalnetra.geensl.jobsyeeur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sensetime.sample.common.idcard.IdCardActivity;

import zalnetra.geensl.jobsyeeur.ui.activity.ApplySuccessActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.AuditBasicActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.IdCardsActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.LoanActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.LoginActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.MainActivity;
import zalnetra.geensl.jobsyeeur.ui.fragment.AuditFragment;
import zalnetra.geensl.jobsyeeur.utils.LoanCalculator;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AuditFlowTest {

    private MainActivity main;

    @Before
    public void enableClicks() throws Exception {
        TestSupport.enableButterKnifeClicks();
    }

    @Test
    public void applyNeedsPurposeAndRoutesByStoredPhone() {
        // The two logins differ only in phone number: with 13800000000 apply opens LoanActivity,
        // with 13912345678 it opens AuditBasicActivity, so the app branches on the stored phone.
        TestSupport.login("13800000000");
        View page = auditPage();
        // Before a purpose is chosen, apply is refused with a toast.
        click(page.findViewById(R.id.relieved_apply));
        assertEquals("请选择借款用途", toast());
        choosePurpose(page);
        // choosePurpose taps row 1 of the sheet, and that row's text must then appear in
        // tv_purpose.
        assertEquals("购车", ((TextView) page.findViewById(R.id.tv_purpose)).getText().toString());
        click(page.findViewById(R.id.relieved_apply));
        assertOpened(shadowOf(main).getNextStartedActivity(), LoanActivity.class, "借款");

        TestSupport.login("13912345678");
        // auditPage builds a new MainActivity, so the second phone is read fresh and the main
        // field now points at the new activity.
        page = auditPage();
        choosePurpose(page);
        click(page.findViewById(R.id.relieved_apply));
        assertOpened(shadowOf(main).getNextStartedActivity(), AuditBasicActivity.class, "基本信息");
    }

    @Test
    public void applyWithoutLoginContinuesAfterLogin() {
        View page = auditPage();
        choosePurpose(page);
        click(page.findViewById(R.id.relieved_apply));
        // No login was written in this test, so apply starts LoginActivity for a result instead of
        // applying.
        IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertOpened(login.intent, LoginActivity.class, null);
        // Only the low 16 bits are compared: a request started from a support Fragment carries the
        // fragment's index in the upper bits of the request code.
        assertEquals(3, login.requestCode & 0xffff);
        // The login is stored before the result is delivered, because the result handler must find
        // a logged-in phone to continue the apply; for this phone that leads to LoanActivity, as
        // in the first test.
        TestSupport.login("13800000000");
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        assertOpened(shadowOf(main).getNextStartedActivity(), LoanActivity.class, "借款");
    }

    @Test
    public void basicInfoPickersFillFormAndSubmitOpensIdCards() {
        // Submit checks the fields in order and toasts the first one still empty: the city comes
        // first, and after the address is picked the live-time row is next.
        AuditBasicActivity a = start(AuditBasicActivity.class, "基本信息");
        click(a, R.id.tv_submit);
        assertEquals("请选择所在城市", toast());
        // pick opens the row's picker and taps the dialog's confirm button, found by its text,
        // which accepts the default selection.
        pick(a, R.id.ll_address);
        // the first province, city and area of assets/province.json
        assertEquals("江苏省-南京市-玄武区", text(a, R.id.tv_address));
        click(a, R.id.tv_submit);
        assertEquals("请选择居住时间", toast());
        // The remaining pickers are all left at their first entry; et_money is a text field and is
        // typed instead, after which submit passes every check.
        for (int id : new int[] {R.id.ll_livetime, R.id.ll_profession, R.id.ll_monthMoney, R.id.ll_incom,
                R.id.ll_security, R.id.ll_reserved}) {
            pick(a, id);
        }
        ((TextView) a.findViewById(R.id.et_money)).setText("5000");
        click(a, R.id.tv_submit);
        assertOpened(shadowOf(a).getNextStartedActivity(), IdCardsActivity.class, "身份认证");
    }

    @Test
    public void frontScanAsksPermissionsThenStartsScanner() {
        IdCardsActivity a = start(IdCardsActivity.class, "身份认证");
        click(a, R.id.iv_reverse);
        assertEquals("请先进行身份证正面认证", toast());
        click(a, R.id.ic_front);
        // With the camera permission not yet granted, tapping the front image requests permissions
        // instead of scanning; only the first requested permission is checked.
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Robolectric records the permission prompt as a started activity; it is taken off the
        // queue so that the next poll returns the scanner.
        shadowOf(a).getNextStartedActivityForResult(); // the permission prompt
        // The grant is also recorded on the application shadow, so a permission check inside the
        // result handler passes as well as the granted array.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("no scan after the grant", scan);
        assertOpened(scan.intent, IdCardActivity.class, null);
        // The front scan uses request code 2 both when started after the grant and when the
        // permissions are already held, as the next test also asserts.
        assertEquals(2, scan.requestCode);
    }

    @Test
    public void scanResultsFillCardAndEnableSubmit() {
        // With both permissions granted up front, tapping the front image starts the scanner at
        // once and there is no prompt to drain.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        IdCardsActivity a = start(IdCardsActivity.class, "身份认证");
        ShadowActivity sa = shadowOf(a);
        View submit = a.findViewById(R.id.tv_btn);
        click(a, R.id.ic_front);
        IntentForResult front = sa.getNextStartedActivityForResult();
        assertOpened(front.intent, IdCardActivity.class, null);
        assertEquals(2, front.requestCode);
        // A cancelled scan only shows the canceled string and fills nothing; the same intent is
        // then answered again with a success.
        sa.receiveResult(front.intent, Activity.RESULT_CANCELED, null);
        assertEquals(a.getString(R.string.canceled), toast());

        sa.receiveResult(front.intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_name", "张三").putExtra("extra_number", "110101199001011234"));
        assertEquals("张三", text(a, R.id.tv_id_name));
        assertEquals("110101199001011234", text(a, R.id.tv_num));
        // Submit stays unclickable until the back side has also been scanned.
        assertFalse(submit.isClickable());
        click(a, R.id.iv_reverse);
        IntentForResult back = sa.getNextStartedActivityForResult();
        // The back scan returns extra_timelimit; once all three fields are filled, submit becomes
        // clickable.
        sa.receiveResult(back.intent, Activity.RESULT_OK, new Intent().putExtra("extra_timelimit", "2020-2030"));
        assertEquals("2020-2030", text(a, R.id.tv_time));
        assertTrue(submit.isClickable());
        click(submit);
        assertOpened(sa.getNextStartedActivity(), ApplySuccessActivity.class, null);
    }

    @Test
    public void loanShowsRepaymentAndPlanAndChecksSubmit() {
        LoanActivity a = start(LoanActivity.class, "借款");
        // On submit the amount is checked before anything else.
        click(a, R.id.tv_submit);
        assertEquals("请输入金额", toast());
        // ll_loantime shows the term list rv_loan; the expected figures below treat row 0 as a
        // 3-period term and row 3 as a 12-period term.
        click(a, R.id.ll_loantime);
        RecyclerView terms = a.findViewById(R.id.rv_loan);
        assertEquals(View.VISIBLE, terms.getVisibility());
        click(terms.findViewHolderForAdapterPosition(0).itemView);
        ((TextView) a.findViewById(R.id.et_money)).setText("1000");
        // The expected values come from the app's own LoanCalculator with 0.15 and the chosen
        // term, so the test pins the inputs the screen uses, not the formula. tv_refund shows the
        // monthly payment after a fixed prefix, and tv_numrate shows the total interest exactly as
        // String.valueOf prints it.
        assertEquals("应还" + LoanCalculator.getMonthlyPayment(1000, 0.15, 3), text(a, R.id.tv_refund));
        double interest = LoanCalculator.getTotalInterest(1000, 0.15, 3);
        assertEquals(String.valueOf(interest), text(a, R.id.tv_numrate));
        // The plan rows must add up to the principal plus the interest within 0.01; here that is
        // 1000 + getTotalInterest(1000, 0.15, 3) over 3 rows.
        assertPlan(a, 3, 1000 + interest);

        // Picking another term after the amount is typed recalculates both figures without
        // retyping the amount.
        click(terms.findViewHolderForAdapterPosition(3).itemView);
        assertEquals("应还" + LoanCalculator.getMonthlyPayment(1000, 0.15, 12), text(a, R.id.tv_refund));
        assertPlan(a, 12, 1000 + LoanCalculator.getTotalInterest(1000, 0.15, 12));
        // With the amount and term set, submit still stops at the purpose check and starts
        // nothing.
        click(a, R.id.tv_submit);
        assertEquals("请选择借款用途", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /**
     * Opens the plan dialog from ll_refund and reads each row through TestSupport.rowTexts, so
     * rows the dialog's list has not laid out, such as all 12 periods, are counted too. Every
     * amount must parse as a double.
     */
    private static void assertPlan(LoanActivity a, int periods, double total) {
        click(a, R.id.ll_refund);
        RecyclerView plan = ShadowDialog.getLatestDialog().findViewById(R.id.rv_completed);
        List<String> amounts = TestSupport.rowTexts(plan, R.id.tv_money);
        assertEquals(periods, amounts.size());
        double sum = 0;
        for (String amount : amounts) {
            sum += Double.parseDouble(amount);
        }
        assertEquals(total, sum, 0.01);
    }

    /**
     * Setting the "false" key to true before MainActivity is built puts AuditFragment at pager
     * position 0. The test uses that fragment's view directly, so getItem(0) must return the
     * instance the pager attached, not a new one.
     */
    private View auditPage() {
        SpUtils.put("false", true);
        // Stored in the field so the later getNextStartedActivity calls read from this latest
        // activity.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(page instanceof AuditFragment);
        return page.getView();
    }

    private static void choosePurpose(View page) {
        click(page.findViewById(R.id.rl_selector));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Row 1 of the purpose sheet; picking it must also dismiss the sheet.
        click(((RecyclerView) sheet.findViewById(R.id.tvRecycler)).findViewHolderForAdapterPosition(1).itemView);
        assertFalse(sheet.isShowing());
    }

    private static void pick(Activity a, int row) {
        click(a, row);
        // The confirm button is searched for by text across the dialog's whole decor view. byText
        // returns null when nothing matches, and the click then throws.
        click(byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /**
     * contentEquals compares characters, so a Spanned or other non-String CharSequence still
     * matches.
     */
    private static View byText(View root, String text) {
        for (TextView v : TestSupport.views(root, TextView.class)) {
            if (text.contentEquals(v.getText())) {
                return v;
            }
        }
        return null;
    }

    /**
     * Pass null as name when the target gets no "name" extra, as for LoginActivity and the
     * scanner.
     */
    private static void assertOpened(Intent intent, Class<?> screen, String name) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("name"));
    }

    private static <T extends Activity> T start(Class<T> screen, String name) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("name", name)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only the latest toast is read, so each check must come right after the action that shows it.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Idles after the click: ButterKnife's debounce lets the next click through. */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
