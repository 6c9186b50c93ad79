/*
 * Connects a FindFragment to its inflated layout. The constructor looks up the status bar, four
 * text views, the grid and the refresh layout and assigns them to the fragment's fields. It also
 * gives four header buttons a debounced listener that calls onViewClicked with the tapped view.
 * unbind() may run at most once; it nulls those fields and detaches all four listeners so no
 * button keeps a path back to the fragment.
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

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Each button is kept only so unbind() can remove the listener set on it.
   */
  private View homeFaddishloanView;
  private View homeSesameloanView;
  private View homeNewloanView;
  private View homeHightloanView;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout, so a layout change that drops one of
    // these views fails at binding time.
    target.statusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'statusbar'");
    target.tvFaddishloan = Utils.findRequiredViewAsType(source, R.id.tv_faddishloan, "field 'tvFaddishloan'", TextView.class);
    target.tvSesameloan = Utils.findRequiredViewAsType(source, R.id.tv_sesameloan, "field 'tvSesameloan'", TextView.class);
    target.tvNewloan = Utils.findRequiredViewAsType(source, R.id.tv_newloan, "field 'tvNewloan'", TextView.class);
    target.tvHightloan = Utils.findRequiredViewAsType(source, R.id.tv_hightloan, "field 'tvHightloan'", TextView.class);
    target.rvFind = Utils.findRequiredViewAsType(source, R.id.rv_find, "field 'rvFind'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.home_faddishloan, "method 'onViewClicked'");
    homeFaddishloanView = view;
    // All four buttons share onViewClicked, which tells them apart by the view's id; the
    // debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_sesameloan, "method 'onViewClicked'");
    homeSesameloanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_newloan, "method 'onViewClicked'");
    homeNewloanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_hightloan, "method 'onViewClicked'");
    homeHightloanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only the fragment's fields are cleared; the views themselves are left as they are.
    target.statusbar = null;
    target.tvFaddishloan = null;
    target.tvSesameloan = null;
    target.tvNewloan = null;
    target.tvHightloan = null;
    target.rvFind = null;
    target.srlRefresh = null;

    homeFaddishloanView.setOnClickListener(null);
    homeFaddishloanView = null;
    homeSesameloanView.setOnClickListener(null);
    homeSesameloanView = null;
    homeNewloanView.setOnClickListener(null);
    homeNewloanView = null;
    homeHightloanView.setOnClickListener(null);
    homeHightloanView = null;
  }
}
