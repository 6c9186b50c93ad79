/*
 * Binds IdCardsActivity's twelve view fields by id under the given root. It attaches debouncing
 * click listeners to the submit, front, back and back-arrow views, and each listener forwards the
 * clicked view to onViewClicked. unbind nulls the fields and detaches the four listeners, and a
 * second unbind throws IllegalStateException.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class IdCardsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the guard against a second call.
   */
  private IdCardsActivity target;

  /**
   * This view and the three below are kept only so unbind can remove their click listeners.
   */
  private View tvBtnView;

  private View icFrontView;

  private View ivReverseView;

  private View ivBackView;

  public IdCardsActivity_ViewBinding(final IdCardsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing from the layout or the view has another
    // type, so a layout that drops or retypes one of these views fails at bind time.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAffirm = Utils.findRequiredViewAsType(source, R.id.tv_affirm, "field 'tvAffirm'", TextView.class);
    target.llShootNotice = Utils.findRequiredViewAsType(source, R.id.ll_shoot_notice, "field 'llShootNotice'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvIdName = Utils.findRequiredViewAsType(source, R.id.tv_id_name, "field 'tvIdName'", TextView.class);
    // One lookup serves both the listener and the field; castView then types the same view for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    // The debouncing listener drops a rapid second tap, so one quick double tap on submit does not
    // start ApplySuccessActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llIdName = Utils.findRequiredViewAsType(source, R.id.ll_id_name, "field 'llIdName'", LinearLayout.class);
    target.llIdNum = Utils.findRequiredViewAsType(source, R.id.ll_id_num, "field 'llIdNum'", LinearLayout.class);
    target.llIdTime = Utils.findRequiredViewAsType(source, R.id.ll_id_time, "field 'llIdTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_front, "field 'icFront' and method 'onViewClicked'");
    target.icFront = Utils.castView(view, R.id.ic_front, "field 'icFront'", ImageView.class);
    icFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'ivReverse' and method 'onViewClicked'");
    target.ivReverse = Utils.castView(view, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    ivReverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back arrow gets a listener but no field, because the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
    IdCardsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAffirm = null;
    target.llShootNotice = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvIdName = null;
    target.tvBtn = null;
    target.llIdName = null;
    target.llIdNum = null;
    target.llIdTime = null;
    target.icFront = null;
    target.ivReverse = null;

    // Detaching the listeners stops taps on views that outlive the binding from calling into the
    // unbound activity.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
    icFrontView.setOnClickListener(null);
    icFrontView = null;
    ivReverseView.setOnClickListener(null);
    ivReverseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
