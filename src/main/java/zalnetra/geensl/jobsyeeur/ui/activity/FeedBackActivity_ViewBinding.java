/*
 * Fills FeedBackActivity's view fields with views found by id under the given root and routes
 * clicks on the submit and back views to onViewClicked. unbind reverses all of this. The
 * constructor must run before the activity reads its fields, and unbind may run only once, because
 * a second call throws.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear it; it becomes null in unbind, and that null is how a repeat
   * call is detected.
   */
  private FeedBackActivity target;

  /**
   * This view and the back view are kept so unbind can remove the click listeners set on them.
   */
  private View feedbackApplyView;

  private View ivBackView;

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.feedbackText = Utils.findRequiredViewAsType(source, R.id.feedback_text, "field 'feedbackText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.feedback_apply, "field 'feedbackApply' and method 'onViewClicked'");
    target.feedbackApply = Utils.castView(view, R.id.feedback_apply, "field 'feedbackApply'", TextView.class);
    feedbackApplyView = view;
    // The debouncing listener passes the clicked view itself, so onViewClicked can switch on its
    // id to tell submit from back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.feedbackText = null;
    target.feedbackApply = null;
    target.ivBack = null;

    // Detaching the listeners stops taps on views that outlive the binding from calling into the
    // unbound activity.
    feedbackApplyView.setOnClickListener(null);
    feedbackApplyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
