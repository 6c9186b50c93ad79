/*
 * Connects AuditCenterFragment to its inflated layout. The constructor looks up each required view
 * by id, stores tvInfo and srlRefresh on the fragment, and routes clicks on five views to the
 * fragment's single onViewClicked. Each clickable view is kept in its own field so unbind can
 * detach its listener later. Unbind also clears the fragment's view fields and works only once.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class AuditCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null here marks the bindings as
     * already released.
     */
    private AuditCenterFragment target;

    private View view2131230849;

    private View view2131230841;

    private View view2131230837;

    private View view2131230825;

    private View view2131230828;

    public AuditCenterFragment_ViewBinding(final AuditCenterFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error quoting this description if the layout lacks the
        // id, rather than handing back null.
        view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onViewClicked'");
        target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
        view2131230849 = view;
        // The debouncing listener ignores extra clicks that arrive in quick succession, then
        // forwards the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // srlRefresh is found and cast in one step and gets no click listener.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_seeting, "method 'onViewClicked'");
        view2131230841 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_question, "method 'onViewClicked'");
        view2131230837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClicked'");
        view2131230825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_version, "method 'onViewClicked'");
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
        // Copied to a local and the field nulled before any clearing, so a second unbind hits the
        // null check and throws.
        AuditCenterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvInfo = null;
        target.srlRefresh = null;

        // Removing each listener drops the anonymous listener's reference to the fragment that the
        // view would otherwise keep.
        view2131230849.setOnClickListener(null);
        view2131230849 = null;
        view2131230841.setOnClickListener(null);
        view2131230841 = null;
        view2131230837.setOnClickListener(null);
        view2131230837 = null;
        view2131230825.setOnClickListener(null);
        view2131230825 = null;
        view2131230828.setOnClickListener(null);
        view2131230828 = null;

    }
}
