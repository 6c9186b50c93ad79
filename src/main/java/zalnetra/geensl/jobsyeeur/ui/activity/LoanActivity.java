/*
 * Runs a loan application screen where the user types an amount, picks a term from a horizontal
 * list and a purpose from a bottom sheet, and sees the per-period payment and total interest
 * update as they type. The term label shown in tvLoanTime is the shared key: updateRepayment and
 * showRefundPlan both branch on its exact text, so the four labels built in setupLoanTimes must
 * match their string comparisons. updateRepayment stores the raw amount text in moneyText, and
 * showRefundPlan later parses it again to build the period-by-period schedule shown in a bottom
 * dialog. onCreate must bind the views before any setup method runs, because each setup method
 * writes to bound widgets.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.base.BaseActivity;
import zalnetra.geensl.jobsyeeur.bean.CompletedBean;
import zalnetra.geensl.jobsyeeur.ui.adapter.CompletedAdapter;
import zalnetra.geensl.jobsyeeur.ui.adapter.StringAdapter;
import zalnetra.geensl.jobsyeeur.ui.adapter.TextSelectAdapter;
import zalnetra.geensl.jobsyeeur.utils.LoanCalculator;
import zalnetra.geensl.jobsyeeur.utils.ToastUtils;

/**
 * Keeps all screen state in fields. The annotated views below are injected by ButterKnife.bind in
 * onCreate and stay null until that call.
 */
public class LoanActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rv_loan)
    RecyclerView rvLoan;
    @BindView(R.id.tv_purpose)
    TextView tvPurpose;
    @BindView(R.id.tv_numrate)
    TextView tvNumrate;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    /**
     * Holds the repayment summary. It is set INVISIBLE rather than GONE while the amount is blank,
     * so the layout keeps its space.
     */
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Its text is both the visible term and the key that both calculation methods compare against,
     * such as "3个月".
     */
    @BindView(R.id.tv_loan_time)
    TextView tvLoanTime;
    /**
     * Flag for the term list, where 1 means collapsed and 2 means expanded. onViewClicked flips it
     * and sets rvLoan's visibility to match.
     */
    private int loanTimeExpanded = 1;

    private TextSelectAdapter loanTimeAdapter;
    private BottomSheetDialog purposeSheet;
    private StringAdapter purposeAdapter;
    /**
     * Purpose choices for the bottom sheet. A tap copies the chosen string into tvPurpose, and
     * submit then checks tvPurpose against its placeholder text.
     */
    private List<String> purposeData = new ArrayList<>(Arrays.asList("日常消费", "购车", "购房", "教育培训", "其他"));
    /**
     * Assigned by showRefundDialog from each new dialog's layout. showRefundPlan attaches its
     * adapter, so this field must be assigned before that call.
     */
    private RecyclerView completedRecycler;


    /**
     * Set only once, in setupLoanTimes, to the default position. Item clicks read the adapter's
     * selection into a local variable instead of this field.
     */
    private int loanTermIndex;

    /**
     * Today's date split into numbers in setupLoanTimes. showRefundPlan adds the period number to
     * startMonth to form each due date.
     */
    private Integer startYear, startMonth, startDay;

    /**
     * Raw amount text saved by updateRepayment. showRefundPlan parses it again, so the plan uses
     * the amount as of the last text change.
     */
    private String moneyText;


    // 监测输入金额
    private void watchMoneyInput(EditText et) {
        // Only afterTextChanged does any work. The other two callbacks are required by TextWatcher
        // and are left empty.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as blank because of trim. Any non-blank input
                // recomputes the figures, shows the summary and switches submit to its active
                // drawable. A blank field hides the summary and restores the inactive drawable.
                if (etMoney.getText().toString().trim().length() > 0) {
                    updateRepayment();
                    llLayout.setVisibility(View.VISIBLE);
                    tvSubmit.setBackgroundResource(R.drawable.auditor_button);
                } else {
                    llLayout.setVisibility(View.INVISIBLE);
                    tvSubmit.setBackgroundResource(R.drawable.audit_nobutton);
                }
            }
        });
    }

    // 计算还款利息和每期应还金额
    private void updateRepayment() {
        // Saves the text before parsing, so showRefundPlan sees the same input even if
        // updateRepayment returns early.
        moneyText = etMoney.getText().toString();
        List<Double> result = new ArrayList<>();
        // Only the first run of digits is used. For example, "1200.50" parses as 1200 and the
        // fraction is dropped, while "abc" has no match and returns early, leaving the previous
        // figures on screen.
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(moneyText);
        if (!m.find()) {
            return;
        }
        Double number = Double.valueOf(m.group());
        // The branches differ only in the term count passed to LoanCalculator (3, 6, 9 or 12),
        // next to the fixed 0.15 argument. tvRefund gets the per-period amount after the 应还
        // prefix, and tvNumrate gets the total interest, both as raw double strings. A label that
        // matches no branch leaves both views unchanged.
        if (tvLoanTime.getText().toString().equals("3个月")) {
            double totalInterest = LoanCalculator.getTotalInterest(number, 0.15, 3);
            double monthlyPayment = LoanCalculator.getMonthlyPayment(number, 0.15, 3);
            tvRefund.setText("应还" + monthlyPayment);
            tvNumrate.setText(totalInterest + "");
        } else if (tvLoanTime.getText().toString().equals("6个月")) {
            double totalInterest = LoanCalculator.getTotalInterest(number, 0.15, 6);
            double monthlyPayment = LoanCalculator.getMonthlyPayment(number, 0.15, 6);
            tvRefund.setText("应还" + monthlyPayment);
            tvNumrate.setText(totalInterest + "");
        } else if (tvLoanTime.getText().toString().equals("9个月")) {
            double totalInterest = LoanCalculator.getTotalInterest(number, 0.15, 9);
            double monthlyPayment = LoanCalculator.getMonthlyPayment(number, 0.15, 9);
            tvRefund.setText("应还" + monthlyPayment);
            tvNumrate.setText(totalInterest + "");
        } else if (tvLoanTime.getText().toString().equals("12个月")) {
            double totalInterest = LoanCalculator.getTotalInterest(number, 0.15, 12);
            double monthlyPayment = LoanCalculator.getMonthlyPayment(number, 0.15, 12);
            tvRefund.setText("应还" + monthlyPayment);
            tvNumrate.setText(totalInterest + "");
        }
    }

    /**
     * Builds the four term labels, records today's date, wires the horizontal selector and selects
     * the first term. This gives tvLoanTime a valid key before any amount is typed.
     */
    private void setupLoanTimes() {
        List<String> loanTimesData = new ArrayList<>();
        loanTimesData.add("3个月");
        loanTimesData.add("6个月");
        loanTimesData.add("9个月");
        loanTimesData.add("12个月");

        // The yyyy-MM-dd pattern gives fixed offsets, so the substrings are the year (0–4), the
        // 1-based month (5–7) and the day (8–10). Formatting uses the device's default time zone.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String today = f.format(curDate);
        startYear = Integer.valueOf(today.substring(0, 4));
        startMonth = Integer.valueOf(today.substring(5, 7));
        startDay = Integer.valueOf(today.substring(8, 10));


        loanTimeAdapter = new TextSelectAdapter(this, loanTimesData);
        rvLoan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvLoan.setAdapter(loanTimeAdapter);

        // set default value
        loanTimeAdapter.setSelectedPosition(0);
        // Reads the selection back from the adapter rather than assuming 0, then shows that
        // position's label as the current term.
        loanTermIndex = loanTimeAdapter.getSelectedPosition();
        tvLoanTime.setText(loanTimesData.get(loanTermIndex));

        loanTimeAdapter.setOnItemClickListener(new TextSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Redraws the selected row and its neighbours so the highlight updates. The lower
                // neighbour is refreshed only when the index is at least 1, so position -1 is
                // never requested.
                loanTimeAdapter.setSelectedPosition(position);
                int loanTermIndex = loanTimeAdapter.getSelectedPosition();
                loanTimeAdapter.refreshItem(loanTermIndex);
                loanTimeAdapter.refreshItem(loanTermIndex + 1);

                if (loanTermIndex >= 1) {
                    loanTimeAdapter.refreshItem(loanTermIndex - 1);
                }

                // The label must change before updateRepayment runs, because that method branches
                // on this text. In the reverse order the figures would be computed with the
                // previous term.
                tvLoanTime.setText(loanTimesData.get(position));
                // amount
                updateRepayment();

            }
        });
    }

    /**
     * Builds the purpose sheet once at startup. Every ll_purpose tap reuses this same dialog,
     * adapter and listener.
     */
    private void setupPurposeSheet() {
        purposeSheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.sheetdialog_item, null);
        RecyclerView recyclerView = view.findViewById(R.id.tvRecycler);
        TextView title = view.findViewById(R.id.title);
        title.setText("借款用途");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        purposeAdapter = new StringAdapter(purposeData);
        recyclerView.setAdapter(purposeAdapter);
        purposeSheet.setContentView(view);

        purposeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes the sheet and copies the string at the tapped position from the adapter's
                // data into tvPurpose.
                purposeSheet.dismiss();
                tvPurpose.setText(purposeAdapter.getData().get(position));
            }
        });


    }

    //还款计划
    private void showRefundDialog() {
        // Creates a new dialog on every tap of ll_refund. It is anchored to the bottom of the
        // screen, spans the full width at a fixed height of 1000 pixels, and uses the Popupwindow
        // animation style.
        final Dialog dlg = new Dialog(LoanActivity.this, R.style.Dialog_Msg);
        final View view = View.inflate(this, R.layout.item_pop_men, null);
        dlg.setContentView(view);        //获取Dialog窗口，进行单独设置
        Window window = dlg.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Popupwindow);//添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1000);
        dlg.show();
        // The recycler is looked up from this dialog's view and stored in the field, because
        // showRefundPlan fills completedRecycler without receiving it as a parameter.
        completedRecycler = view.findViewById(R.id.rv_completed);
        showRefundPlan();
    }

    // 计算还款计划
    private void showRefundPlan() {
        // Uses the same first-digit-run parsing as updateRepayment, then branches on the term
        // label. Each branch builds one CompletedBean row per period and attaches a new
        // CompletedAdapter.
        String loanTime = tvLoanTime.getText().toString();
        final List<CompletedBean> data = new ArrayList<>();
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(moneyText);
        m.find();
        Double number = Double.valueOf(m.group());
        if (loanTime.equals("3个月")) {
            double totalInterest = LoanCalculator.getTotalInterest(number, 0.15, 3);
            double monthlyPayment = LoanCalculator.getMonthlyPayment(number, 0.15, 3);
            // The final period takes what remains: principal plus total interest minus the two
            // regular payments, rounded half-up to two decimals. Rounding in the regular amount is
            // absorbed here. For example, with a total owed of 3050.00 and regular payments of
            // 1016.67, the last payment is 3050.00 − 2033.34 = 1016.66.
            double lastPayment = new BigDecimal(number + totalInterest - monthlyPayment * 2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Map<Integer, BigDecimal> interestMap = LoanCalculator.getMonthlyInterest(number, 0.15, 3);
            List<Map.Entry<Integer, BigDecimal>> interestEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(interestMap.entrySet());
            final List<String> interests = new ArrayList<String>();
            // The map keys are thrown away and only the values are ordered, largest first. Period
            // one therefore receives the largest interest value.
            Collections.sort(interestEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                //降序排序
                @Override
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return o2.getValue().compareTo(o1.getValue());
                }

            });
            for (Map.Entry<Integer, BigDecimal> entry : interestEntries) {
                interests.add(String.valueOf(entry.getValue()));
            }
            Map<Integer, BigDecimal> principalMap = LoanCalculator.getMonthlyPrincipal(number, 0.15, 3);
            List<Map.Entry<Integer, BigDecimal>> principalEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(principalMap.entrySet());
            final List<String> principals = new ArrayList<String>();
            // Principal values are ordered smallest first. Each row then pairs falling interest
            // with rising principal by list position.
            Collections.sort(principalEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                //升序排序
                @Override
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return o1.getValue().compareTo(o2.getValue());
                }

            });
            for (Map.Entry<Integer, BigDecimal> entry : principalEntries) {
                principals.add(String.valueOf(entry.getValue()));
            }


            // Row i takes index i of each sorted list. All rows except the last use the regular
            // payment, and the last uses lastPayment. The due month is startMonth plus the period
            // number, and the start year and day are passed unchanged.
            data.add(new CompletedBean("首期", String.valueOf(monthlyPayment), interests.get(0), principals.get(0), startYear, startMonth + 1, startDay));
            data.add(new CompletedBean("2期", String.valueOf(monthlyPayment), interests.get(1), principals.get(1), startYear, startMonth + 2, startDay));
            data.add(new CompletedBean("3期", String.valueOf(lastPayment), interests.get(2), principals.get(2), startYear, startMonth + 3, startDay));

            // A new layout manager and adapter replace whatever the recycler held. Each dialog
            // starts with an empty recycler anyway.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LoanActivity.this, LinearLayoutManager.VERTICAL, false);
            CompletedAdapter adapter = new CompletedAdapter(this, data);
            completedRecycler.setLayoutManager(linearLayoutManager);
            completedRecycler.setAdapter(adapter);

        } else if (loanTime.equals("6个月")) {
            // Same steps as the three-month branch with six periods. The last payment is the total
            // owed minus five regular payments.
            double totalInterest = LoanCalculator.getTotalInterest(number, 0.15, 6);
            double monthlyPayment = LoanCalculator.getMonthlyPayment(number, 0.15, 6);
            double lastPayment = new BigDecimal(number + totalInterest - monthlyPayment * 5).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Map<Integer, BigDecimal> interestMap = LoanCalculator.getMonthlyInterest(number, 0.15, 6);
            List<Map.Entry<Integer, BigDecimal>> interestEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(interestMap.entrySet());
            final List<String> interests = new ArrayList<String>();
            Collections.sort(interestEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                //降序排序
                @Override
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return o2.getValue().compareTo(o1.getValue());
                }

            });
            for (Map.Entry<Integer, BigDecimal> entry : interestEntries) {
                interests.add(String.valueOf(entry.getValue()));
            }
            Map<Integer, BigDecimal> principalMap = LoanCalculator.getMonthlyPrincipal(number, 0.15, 6);
            List<Map.Entry<Integer, BigDecimal>> principalEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(principalMap.entrySet());
            final List<String> principals = new ArrayList<String>();
            Collections.sort(principalEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                //升序排序
                @Override
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return o1.getValue().compareTo(o2.getValue());
                }

            });
            for (Map.Entry<Integer, BigDecimal> entry : principalEntries) {
                principals.add(String.valueOf(entry.getValue()));
            }

            // Every get(i) up to index 5 requires LoanCalculator's interest and principal maps to
            // hold at least six entries for this term.
            data.add(new CompletedBean("首期", String.valueOf(monthlyPayment), interests.get(0), principals.get(0), startYear, startMonth + 1, startDay));
            data.add(new CompletedBean("2期", String.valueOf(monthlyPayment), interests.get(1), principals.get(1), startYear, startMonth + 2, startDay));
            data.add(new CompletedBean("3期", String.valueOf(monthlyPayment), interests.get(2), principals.get(2), startYear, startMonth + 3, startDay));
            data.add(new CompletedBean("4期", String.valueOf(monthlyPayment), interests.get(3), principals.get(3), startYear, startMonth + 4, startDay));
            data.add(new CompletedBean("5期", String.valueOf(monthlyPayment), interests.get(4), principals.get(4), startYear, startMonth + 5, startDay));
            data.add(new CompletedBean("6期", String.valueOf(lastPayment), interests.get(5), principals.get(5), startYear, startMonth + 6, startDay));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LoanActivity.this, LinearLayoutManager.VERTICAL, false);
            CompletedAdapter adapter = new CompletedAdapter(this, data);
            completedRecycler.setLayoutManager(linearLayoutManager);
            completedRecycler.setAdapter(adapter);

        } else if (loanTime.equals("9个月")) {
            // Same steps with nine periods. The last payment is the total owed minus eight regular
            // payments, again rounded half-up to cents.
            double totalInterest = LoanCalculator.getTotalInterest(number, 0.15, 9);
            double monthlyPayment = LoanCalculator.getMonthlyPayment(number, 0.15, 9);
            double lastPayment = new BigDecimal(number + totalInterest - monthlyPayment * 8).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Map<Integer, BigDecimal> interestMap = LoanCalculator.getMonthlyInterest(number, 0.15, 9);
            List<Map.Entry<Integer, BigDecimal>> interestEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(interestMap.entrySet());
            final List<String> interests = new ArrayList<String>();
            Collections.sort(interestEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                //降序排序
                @Override
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return o2.getValue().compareTo(o1.getValue());
                }

            });
            for (Map.Entry<Integer, BigDecimal> entry : interestEntries) {
                interests.add(String.valueOf(entry.getValue()));
            }
            Map<Integer, BigDecimal> principalMap = LoanCalculator.getMonthlyPrincipal(number, 0.15, 9);
            List<Map.Entry<Integer, BigDecimal>> principalEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(principalMap.entrySet());
            final List<String> principals = new ArrayList<String>();
            Collections.sort(principalEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                //升序排序
                @Override
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return o1.getValue().compareTo(o2.getValue());
                }

            });
            for (Map.Entry<Integer, BigDecimal> entry : principalEntries) {
                principals.add(String.valueOf(entry.getValue()));
            }

            // Periods one to eight show monthlyPayment, and the ninth shows lastPayment, so the
            // nine rows add up to principal plus total interest.
            data.add(new CompletedBean("首期", String.valueOf(monthlyPayment), interests.get(0), principals.get(0), startYear, startMonth + 1, startDay));
            data.add(new CompletedBean("2期", String.valueOf(monthlyPayment), interests.get(1), principals.get(1), startYear, startMonth + 2, startDay));
            data.add(new CompletedBean("3期", String.valueOf(monthlyPayment), interests.get(2), principals.get(2), startYear, startMonth + 3, startDay));
            data.add(new CompletedBean("4期", String.valueOf(monthlyPayment), interests.get(3), principals.get(3), startYear, startMonth + 4, startDay));
            data.add(new CompletedBean("5期", String.valueOf(monthlyPayment), interests.get(4), principals.get(4), startYear, startMonth + 5, startDay));
            data.add(new CompletedBean("6期", String.valueOf(monthlyPayment), interests.get(5), principals.get(5), startYear, startMonth + 6, startDay));
            data.add(new CompletedBean("7期", String.valueOf(monthlyPayment), interests.get(6), principals.get(6), startYear, startMonth + 7, startDay));
            data.add(new CompletedBean("8期", String.valueOf(monthlyPayment), interests.get(7), principals.get(7), startYear, startMonth + 8, startDay));
            data.add(new CompletedBean("9期", String.valueOf(lastPayment), interests.get(8), principals.get(8), startYear, startMonth + 9, startDay));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LoanActivity.this, LinearLayoutManager.VERTICAL, false);

            CompletedAdapter adapter = new CompletedAdapter(this, data);
            completedRecycler.setLayoutManager(linearLayoutManager);
            completedRecycler.setAdapter(adapter);

        } else if (loanTime.equals("12个月")) {
            // Same steps with twelve periods. The last payment is the total owed minus eleven
            // regular payments.
            double totalInterest = LoanCalculator.getTotalInterest(number, 0.15, 12);
            double monthlyPayment = LoanCalculator.getMonthlyPayment(number, 0.15, 12);
            double lastPayment = new BigDecimal(number + totalInterest - monthlyPayment * 11).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            Map<Integer, BigDecimal> interestMap = LoanCalculator.getMonthlyInterest(number, 0.15, 12);
            List<Map.Entry<Integer, BigDecimal>> interestEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(interestMap.entrySet());
            final List<String> interests = new ArrayList<String>();
            Collections.sort(interestEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                //降序排序
                @Override
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return o2.getValue().compareTo(o1.getValue());
                }

            });
            for (Map.Entry<Integer, BigDecimal> entry : interestEntries) {
                interests.add(String.valueOf(entry.getValue()));
            }
            Map<Integer, BigDecimal> principalMap = LoanCalculator.getMonthlyPrincipal(number, 0.15, 12);
            List<Map.Entry<Integer, BigDecimal>> principalEntries = new ArrayList<Map.Entry<Integer, BigDecimal>>(principalMap.entrySet());
            final List<String> principals = new ArrayList<String>();
            Collections.sort(principalEntries, new Comparator<Map.Entry<Integer, BigDecimal>>() {
                //升序排序
                @Override
                public int compare(Map.Entry<Integer, BigDecimal> o1, Map.Entry<Integer, BigDecimal> o2) {
                    return o1.getValue().compareTo(o2.getValue());
                }

            });
            for (Map.Entry<Integer, BigDecimal> entry : principalEntries) {
                principals.add(String.valueOf(entry.getValue()));
            }

            // Twelve rows are read from indices 0 to 11 of the sorted lists. Due months run from
            // startMonth + 1 to startMonth + 12.
            data.add(new CompletedBean("首期", String.valueOf(monthlyPayment), interests.get(0), principals.get(0), startYear, startMonth + 1, startDay));
            data.add(new CompletedBean("2期", String.valueOf(monthlyPayment), interests.get(1), principals.get(1), startYear, startMonth + 2, startDay));
            data.add(new CompletedBean("3期", String.valueOf(monthlyPayment), interests.get(2), principals.get(2), startYear, startMonth + 3, startDay));
            data.add(new CompletedBean("4期", String.valueOf(monthlyPayment), interests.get(3), principals.get(3), startYear, startMonth + 4, startDay));
            data.add(new CompletedBean("5期", String.valueOf(monthlyPayment), interests.get(4), principals.get(4), startYear, startMonth + 5, startDay));
            data.add(new CompletedBean("6期", String.valueOf(monthlyPayment), interests.get(5), principals.get(5), startYear, startMonth + 6, startDay));
            data.add(new CompletedBean("7期", String.valueOf(monthlyPayment), interests.get(6), principals.get(6), startYear, startMonth + 7, startDay));
            data.add(new CompletedBean("8期", String.valueOf(monthlyPayment), interests.get(7), principals.get(7), startYear, startMonth + 8, startDay));
            data.add(new CompletedBean("9期", String.valueOf(monthlyPayment), interests.get(8), principals.get(8), startYear, startMonth + 9, startDay));
            data.add(new CompletedBean("10期", String.valueOf(monthlyPayment), interests.get(9), principals.get(9), startYear, startMonth + 10, startDay));
            data.add(new CompletedBean("11期", String.valueOf(monthlyPayment), interests.get(10), principals.get(10), startYear, startMonth + 11, startDay));
            data.add(new CompletedBean("12期", String.valueOf(lastPayment), interests.get(11), principals.get(11), startYear, startMonth + 12, startDay));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LoanActivity.this, LinearLayoutManager.VERTICAL, false);

            CompletedAdapter adapter = new CompletedAdapter(this, data);
            completedRecycler.setLayoutManager(linearLayoutManager);
            completedRecycler.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and ButterKnife bound before the setup calls, since they all
        // write to injected views.
        setContentView(R.layout.activity_loan);
        ButterKnife.bind(this);
        // Term setup runs before the watcher is registered, so the first typed amount is already
        // computed against the default term.
        setupLoanTimes();
        setupPurposeSheet();
        watchMoneyInput(etMoney);

        Intent intent = getIntent();
        // Shows the name passed in the "name" extra. getStringExtra returns null when the extra is
        // absent.
        String name = intent.getStringExtra("name");
        tvName.setText(name);
    }


    /**
     * One click handler serves five views and dispatches on the view id.
     */
    @OnClick({R.id.iv_back, R.id.ll_loantime, R.id.ll_purpose, R.id.ll_refund, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_loantime:
                // Toggles the term list between visible and GONE. GONE removes its space so the
                // form below moves up.
                if (loanTimeExpanded == 1)
                { loanTimeExpanded = 2;
                rvLoan.setVisibility(View.VISIBLE);}
                else {
                    loanTimeExpanded = 1;
                    rvLoan.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_purpose:
                purposeSheet.show();
                break;
            case R.id.ll_refund:
                // Opens a new schedule dialog on every tap, built from the last cached amount text
                // and the current term label.
                showRefundDialog();
                break;
            case R.id.tv_submit:
                // Submit checks in order: a blank trimmed amount stops with one toast, and a
                // purpose that is empty or still the "请选择" placeholder stops with another. Only
                // when both checks pass does it open ApplySuccessActivity with the "id" extra set
                // to "2".
                String loanMoney = etMoney.getText().toString().trim();
                String purpose = tvPurpose.getText().toString();

                if (TextUtils.isEmpty(loanMoney)) {
                    showToast("请输入金额");
                    break;
                }

                if (TextUtils.isEmpty(purpose) || "请选择".equals(purpose)) {
                    ToastUtils.show("请选择借款用途");
                    break;
                } else {
                    Intent intent = new Intent(LoanActivity.this, ApplySuccessActivity.class);
                    intent.putExtra("id", "2");
                    startActivity(intent);
                }
                break;
        }
    }

}
