/*
 * Connects CenterFragment to its layout. The constructor stores tvInfo, rvCenter and srlRefresh on
 * the fragment and routes clicks on nine views, the label plus eight rows, to the fragment's
 * onViewClicked. Each clicked view is held in its own field so unbind can detach its listener.
 * Unbind also clears the fragment's view fields and refuses a second call.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class CenterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to detect a repeated
     * call.
     */
    private CenterFragment target;

    private View view2131230932;

    private View view2131230835;

    private View view2131230831;

    private View view2131230923;

    private View view2131230927;

    private View view2131230830;

    private View view2131230925;

    private View view2131230833;

    private View view2131230828;

    public CenterFragment_ViewBinding(final CenterFragment target, View source) {
        this.target = target;

        View view;
        // tv_info is both a field and a click target, so it is found once, cast for the field, and
        // then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
        target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
        view2131230932 = view;
        // Debouncing ignores repeat clicks in quick succession. Every listener forwards the
        // clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two are only stored on the fragment and get no click listener.
        target.rvCenter = Utils.findRequiredViewAsType(source, R.id.rv_center, "field 'rvCenter'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        // Each required lookup throws with the quoted description if the layout lacks the id, so a
        // layout without one of these rows fails at binding time.
        view = Utils.findRequiredView(source, R.id.center_setting, "method 'onViewClicked'");
        view2131230835 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.center_aboutus, "method 'onViewClicked'");
        view2131230831 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_approve, ll_completed and ll_refund each get their own listener, even though
        // onViewClicked sends all three to the same page.
        view = Utils.findRequiredView(source, R.id.ll_approve, "method 'onViewClicked'");
        view2131230923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_completed, "method 'onViewClicked'");
        view2131230927 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.center_feedback, "method 'onViewClicked'");
        view2131230830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_refund, "method 'onViewClicked'");
        view2131230925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.center_update, "method 'onViewClicked'");
        view2131230833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.center_help, "method 'onViewClicked'");
        view2131230828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads and clears target before anything else, so a second unbind throws
        // IllegalStateException.
        CenterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these keeps the fragment from holding views of a destroyed layout.
        target.tvInfo = null;
        target.rvCenter = null;
        target.srlRefresh = null;

        // Each listener is removed before its field is cleared, because the listener holds a
        // reference to the fragment.
        view2131230932.setOnClickListener(null);
        view2131230932 = null;
        view2131230835.setOnClickListener(null);
        view2131230835 = null;
        view2131230831.setOnClickListener(null);
        view2131230831 = null;
        view2131230923.setOnClickListener(null);
        view2131230923 = null;
        view2131230927.setOnClickListener(null);
        view2131230927 = null;
        view2131230830.setOnClickListener(null);
        view2131230830 = null;
        view2131230925.setOnClickListener(null);
        view2131230925 = null;
        view2131230833.setOnClickListener(null);
        view2131230833 = null;
        view2131230828.setOnClickListener(null);
        view2131230828 = null;

    }
}
