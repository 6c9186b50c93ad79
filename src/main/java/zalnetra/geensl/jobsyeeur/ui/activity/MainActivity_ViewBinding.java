/*
 * Binds MainActivity's pager and tab bar by id when constructed and sets both to null in unbind,
 * which may run only once. There are no click listeners to remove.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.other.NoTouchViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Both views must be bound before onCreate calls setupTabs, which uses them directly.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoTouchViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab = null;
  }
}
