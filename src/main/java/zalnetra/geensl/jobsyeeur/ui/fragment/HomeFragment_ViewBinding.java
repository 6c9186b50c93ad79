/*
 * Connects HomeFragment's view fields and click handling to its inflated layout. The constructor
 * looks up seven views by id into the fragment's fields, then routes clicks on home_btn and
 * home_head to the same onViewClicked, which receives the clicked view so it can tell them apart.
 * unbind nulls those fields and detaches both listeners, using the two click views kept here.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a non-null value means the bindings are still live.
   */
  private HomeFragment target;

  private View homeBtnView;
  private View homeHeadView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeDesc = Utils.findRequiredViewAsType(source, R.id.home_desc, "field 'homeDesc'", TextView.class);
    target.homeMoney = Utils.findRequiredViewAsType(source, R.id.home_money, "field 'homeMoney'", TextView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'homeName'", TextView.class);
    // statusbar is bound as a plain View, with no cast.
    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    target.homeCardimg = Utils.findRequiredViewAsType(source, R.id.home_cardimg, "field 'homeCardimg'", ImageView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvToday = Utils.findRequiredViewAsType(source, R.id.rv_today, "field 'rvToday'", RecyclerView.class);
    // These two views have no fields in the fragment, so they are kept here only to remove their
    // listeners later.
    view = Utils.findRequiredView(source, R.id.home_btn, "method 'onViewClicked'");
    homeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_head, "method 'onViewClicked'");
    homeHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeDesc = null;
    target.homeMoney = null;
    target.homeName = null;
    target.statusbar = null;
    target.homeCardimg = null;
    target.srlRefresh = null;
    target.rvToday = null;

    homeBtnView.setOnClickListener(null);
    homeBtnView = null;
    homeHeadView.setOnClickListener(null);
    homeHeadView = null;
  }
}
