/*
 * Looks up the sheet's title text view and option list in the inflated layout and assigns them to
 * the fragment; unbind() clears both fields and throws if called a second time.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class FullSheetDialogFragment_ViewBinding implements Unbinder {
  private FullSheetDialogFragment target;

  public FullSheetDialogFragment_ViewBinding(FullSheetDialogFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout missing either id fails here with an exception.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.tvRecycler = Utils.findRequiredViewAsType(source, R.id.tvRecycler, "field 'tvRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FullSheetDialogFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.tvRecycler = null;
  }
}
