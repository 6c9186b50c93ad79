/*
 * Connects AuditFragment to its layout. It stores srlRefresh and tvPurpose on the fragment and
 * sends clicks on the apply button and the purpose selector to onViewClicked. The two clickable
 * views are kept so unbind can remove their listeners after clearing the fragment's fields.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class AuditFragment_ViewBinding implements Unbinder {
    private AuditFragment target;

    private View view2131230912;

    private View view2131230819;

    public AuditFragment_ViewBinding(final AuditFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here, with a message naming the field.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", LinearLayout.class);
        target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_purpose, "field 'tvPurpose'", TextView.class);
        view = Utils.findRequiredView(source, R.id.relieved_apply, "method 'onViewClicked'");
        view2131230912 = view;
        // Repeat clicks in quick succession are ignored by the debouncing listener, so a double
        // tap on apply does not start two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_selector, "method 'onViewClicked'");
        view2131230819 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before anything else means a second unbind throws instead of clearing
        // twice.
        AuditFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.srlRefresh = null;
        target.tvPurpose = null;

        view2131230912.setOnClickListener(null);
        view2131230912 = null;
        view2131230819.setOnClickListener(null);
        view2131230819 = null;

    }
}
