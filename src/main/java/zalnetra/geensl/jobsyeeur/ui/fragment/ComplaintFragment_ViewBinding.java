/*
 * Connects a ComplaintFragment to its inflated layout: the constructor looks up four required
 * EditText views and stores them in the fragment's fields, and wires the apply button to the
 * fragment's onViewClicked. unbind() reverses this exactly once, nulling the fragment's fields and
 * detaching the click listener, so the fragment stops referencing views after teardown.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class ComplaintFragment_ViewBinding implements Unbinder {
  private ComplaintFragment target;

  /**
   * Kept only so unbind() can detach the click listener it set.
   */
  private View feedbackApplyView;

  public ComplaintFragment_ViewBinding(final ComplaintFragment target, View source) {
    this.target = target;

    View view;
    target.feedbackName = Utils.findRequiredViewAsType(source, R.id.feedback_name, "field 'feedbackName'", EditText.class);
    target.feedbackMoney = Utils.findRequiredViewAsType(source, R.id.feedback_money, "field 'feedbackMoney'", EditText.class);
    target.feedbackPhone = Utils.findRequiredViewAsType(source, R.id.feedback_phone, "field 'feedbackPhone'", EditText.class);
    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedback_text, "field 'feedbackText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_apply, "method 'onViewClicked'");
    feedbackApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintFragment target = this.target;
    // A second unbind() call fails here, because the first call already nulled target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.feedbackName = null;
    target.feedbackMoney = null;
    target.feedbackPhone = null;
    target.feedbackText = null;

    feedbackApplyView.setOnClickListener(null);
    feedbackApplyView = null;
  }
}
