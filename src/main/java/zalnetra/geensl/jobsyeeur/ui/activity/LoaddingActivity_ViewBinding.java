/*
 * Finds LoaddingActivity's back icon and title by id and routes clicks on the back icon to the
 * no-argument onViewClicked. unbind undoes both, and it throws if called twice.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class LoaddingActivity_ViewBinding implements Unbinder {
  private LoaddingActivity target;

  private View ivBackView;

  public LoaddingActivity_ViewBinding(final LoaddingActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is both a field and a click source, so one lookup feeds both castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    LoaddingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvName = null;

    // ivBackView is kept separately because the activity's own field has already been nulled
    // above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
