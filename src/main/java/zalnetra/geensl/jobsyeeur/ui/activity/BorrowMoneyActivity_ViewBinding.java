/*
 * Connects BorrowMoneyActivity's list, title and refresh views to its fields, and forwards
 * debounced back-button clicks to onViewClicked. unbind, which may run only once, clears those
 * fields and detaches the click listener.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class BorrowMoneyActivity_ViewBinding implements Unbinder {
    private BorrowMoneyActivity target;

    private View viewBack;

    public BorrowMoneyActivity_ViewBinding(final BorrowMoneyActivity target, View source) {
        this.target = target;

        View view;
        target.rvBorrow = Utils.findRequiredViewAsType(source, R.id.rv_borrow, "field 'rvBorrow'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Forwards without the view, since the activity's handler has only the back
                // action.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BorrowMoneyActivity target = this.target;
        // Clearing target first makes a repeated unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBorrow = null;
        target.tvName = null;
        target.srlRefresh = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
