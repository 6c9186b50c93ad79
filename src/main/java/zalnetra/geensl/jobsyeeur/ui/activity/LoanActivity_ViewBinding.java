/*
 * Wires a LoanActivity to its layout. The constructor looks up eight views by id and stores them
 * in the activity's fields. It then puts debouncing click listeners on five views, and each
 * listener forwards to the one method target.onViewClicked, which tells the views apart by the
 * clicked view. The five clickable views are also kept here so that unbind can remove their
 * listeners. unbind may run only once after construction; it clears the activity's fields and the
 * listeners so the layout stops calling back into the activity.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class LoanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as released and makes a second unbind
   * throw.
   */
  private LoanActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's own tvSubmit field is
   * cleared separately.
   */
  private View viewTvSubmit;

  private View viewIvBack;

  private View viewLlLoantime;

  private View viewLlRefund;

  private View viewLlPurpose;

  public LoanActivity_ViewBinding(final LoanActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has another type, findRequiredViewAsType
    // fails at once with a message naming the field, so a layout change shows up at binding time
    // rather than later as a null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvLoan = Utils.findRequiredViewAsType(source, R.id.rv_loan, "field 'rvLoan'", RecyclerView.class);
    target.tvLoanTime = Utils.findRequiredViewAsType(source, R.id.tv_loan_time, "field 'tvLoanTime'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.tvNumrate = Utils.findRequiredViewAsType(source, R.id.tv_numrate, "field 'tvNumrate'", TextView.class);
    target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
    // The submit view is both a field and a click target, so it is looked up once, cast into
    // tvSubmit, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    // The ButterKnife debouncing listener suppresses rapid repeated clicks before doClick forwards
    // the clicked view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow is bound for clicks only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_loantime, "method 'onViewClicked'");
    viewLlLoantime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_refund, "method 'onViewClicked'");
    viewLlRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purpose, "method 'onViewClicked'");
    viewLlPurpose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoanActivity target = this.target;
    // Guards against a second unbind; the first call has already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rvLoan = null;
    target.tvLoanTime = null;
    target.tvRefund = null;
    target.etMoney = null;
    target.llLayout = null;
    target.tvNumrate = null;
    target.tvPurpose = null;
    target.tvSubmit = null;

    // Listeners are removed before the view references are dropped, because the anonymous
    // listeners capture target and would otherwise keep the activity reachable from the views.
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlLoantime.setOnClickListener(null);
    viewLlLoantime = null;
    viewLlRefund.setOnClickListener(null);
    viewLlRefund = null;
    viewLlPurpose.setOnClickListener(null);
    viewLlPurpose = null;
  }
}
