/*
 * Connects AuditBasicActivity's layout to its fields and click handler, and later disconnects
 * them. The constructor looks up each required view under the given root view, stores it into the
 * activity's annotated fields, and attaches a debounced click listener to nine clickable views.
 * Every one of those listeners forwards to onViewClicked, which tells them apart by view id.
 * unbind reverses all of this exactly once: it clears the activity's fields, detaches the
 * listeners and drops the stored references.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class AuditBasicActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that bindings are already cleared.
     */
    private AuditBasicActivity target;

    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View viewBack;
    private View viewAddress;
    private View viewLivetime;
    private View viewProfession;
    private View viewMonthMoney;
    private View viewIncome;
    private View viewSecurity;
    private View viewReserved;
    private View viewSubmit;

    /**
     * source is the root view to search. Each required lookup fails with an error naming the field
     * or method if the id is missing or has the wrong type, so the layout must contain every id
     * used here.
     */
    public AuditBasicActivity_ViewBinding(final AuditBasicActivity target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvLivetime = Utils.findRequiredViewAsType(source, R.id.tv_livetime, "field 'tvLivetime'", TextView.class);
        target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
        target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_monthMoney, "field 'tvMonthMoney'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvSecurity = Utils.findRequiredViewAsType(source, R.id.tv_security, "field 'tvSecurity'", TextView.class);
        target.tvReserved = Utils.findRequiredViewAsType(source, R.id.tv_reserved, "field 'tvReserved'", TextView.class);
        // The debounced listener suppresses a further click until the main thread has handled the
        // current one, so a double tap on back or submit acts once.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // All nine clickable views forward to the same onViewClicked. Adding a clickable view
        // means adding a lookup and listener here, plus a matching field and a line in unbind.
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_livetime, "method 'onViewClicked'");
        viewLivetime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_profession, "method 'onViewClicked'");
        viewProfession = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_monthMoney, "method 'onViewClicked'");
        viewMonthMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_incom, "method 'onViewClicked'");
        viewIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_security, "method 'onViewClicked'");
        viewSecurity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_reserved, "method 'onViewClicked'");
        viewReserved = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied locally and the field is nulled first, so a second unbind call
        // throws instead of running twice.
        AuditBasicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its views.
        target.tvName = null;
        target.etMoney = null;
        target.tvAddress = null;
        target.tvLivetime = null;
        target.tvProfession = null;
        target.tvMonthMoney = null;
        target.tvIncome = null;
        target.tvSecurity = null;
        target.tvReserved = null;

        // Removing each listener drops the view's reference to the listener, and through it to the
        // activity, before the stored view is released.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewLivetime.setOnClickListener(null);
        viewLivetime = null;
        viewProfession.setOnClickListener(null);
        viewProfession = null;
        viewMonthMoney.setOnClickListener(null);
        viewMonthMoney = null;
        viewIncome.setOnClickListener(null);
        viewIncome = null;
        viewSecurity.setOnClickListener(null);
        viewSecurity = null;
        viewReserved.setOnClickListener(null);
        viewReserved = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
