/*
 * Connects TimeAdapter.ViewHolder's mText to the text view in a row, and releases it in unbind.
 */
package zalnetra.geensl.jobsyeeur.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class TimeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TimeAdapter.ViewHolder target;

    public TimeAdapter$ViewHolder_ViewBinding(TimeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no TextView with id text.
        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    }

    @Override
    public void unbind() {
        TimeAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mText = null;
    }
}
