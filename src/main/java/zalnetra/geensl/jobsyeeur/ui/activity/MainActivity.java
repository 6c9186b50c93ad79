/*
 * Hosts the main pager and a bottom tab bar, and picks its pages from a saved flag. onCreate reads
 * the audit flag, which LoginActivity stores under the key "false". In audit mode it builds two
 * pages (audit home and audit center); otherwise it builds three (home, find and center).
 * setupTabs then adds tab items in the same order and links them to the pager, so the tab count
 * must match the page count. onResume reads the flag again, but the pages already built do not
 * change.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.other.MainPagerAdapter;
import zalnetra.geensl.jobsyeeur.other.NoTouchViewPager;
import zalnetra.geensl.jobsyeeur.ui.fragment.AuditCenterFragment;
import zalnetra.geensl.jobsyeeur.ui.fragment.AuditFragment;
import zalnetra.geensl.jobsyeeur.ui.fragment.CenterFragment;
import zalnetra.geensl.jobsyeeur.ui.fragment.FindFragment;
import zalnetra.geensl.jobsyeeur.ui.fragment.HomeFragment;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;
import zalnetra.geensl.jobsyeeur.widget.TabItemView;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class MainActivity extends AppCompatActivity {

    @BindView(R.id.tab)
    PageNavigationView tab;
    @BindView(R.id.viewPager)
    NoTouchViewPager viewPager;
    long lastBackPressTime = 0;
    /**
     * Read in onCreate; it decides both the tab items and the fragments, and the two must agree.
     */
    private Boolean auditMode;
    private Boolean loggedIn;
    private me.majiajie.pagerbottomtabstrip.NavigationController tabController;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // 键 "false" 保存是否处于审核模式
        auditMode = SpUtils.getBoolean("false");
        loggedIn = SpUtils.getBoolean("success");
        // The list must exist before setupTabs, which sizes the pager's offscreen limit from it.
        fragments = createFragments();
        setupTabs();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private me.majiajie.pagerbottomtabstrip.item.BaseTabItem createTabItem(
            int normalItemResId, int selectedItemResId, String title) {
        // Each tab shows a normal and a selected icon with a title. Unchecked text is grey, and
        // checked text is the opaque ARGB colour 0xff5294fb.
        TabItemView tabItem = new TabItemView(this);
        tabItem.initialize(normalItemResId, selectedItemResId, title);
        tabItem.setTextDefaultColor(Color.GRAY);
        tabItem.setTextCheckedColor(0xff5294fb);
        return tabItem;
    }

    private void setupTabs() {
        PageNavigationView.CustomBuilder mainTabBuilder = tab.custom();
        // Audit mode gives home and center, two tabs for two fragments; otherwise home, recommend
        // and center give three tabs for three fragments.
        if (auditMode) {
            mainTabBuilder.addItem(createTabItem(R.mipmap.icon_home_default, R.mipmap.icon_home_select, "首页"));
        } else {
            mainTabBuilder.addItem(createTabItem(R.mipmap.icon_home_default, R.mipmap.icon_home_select, "首页"))
                    .addItem(createTabItem(R.mipmap.icon_exclusive_default, R.mipmap.icon_exclusive_select, "推荐"));
        }
        tabController = mainTabBuilder
                .addItem(createTabItem(R.mipmap.icon_center_default, R.mipmap.icon_center_select, "我的")).build();
        // With the limit equal to the page count, for example 3 for 3 pages, every page stays
        // alive, so switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        // Links tab selection and pager position so each one follows the other.
        tabController.setupWithViewPager(viewPager);
    }

    public ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        if (auditMode) {
            fragments.add(new AuditFragment());
            fragments.add(new AuditCenterFragment());
        } else {
            fragments.add(new HomeFragment());
            fragments.add(new FindFragment());
            fragments.add(new CenterFragment());
        }
        return fragments;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the field is updated; the tabs and pages built in onCreate stay as they are.
        auditMode = SpUtils.getBoolean("false");
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Same rule as the login screen: a second press within 2000 ms exits, otherwise the hint
        // is shown and the window restarts.
        if (secondTime - lastBackPressTime > 2000) {

            lastBackPressTime = secondTime;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();

        } else {
            super.onBackPressed();

        }
    }

}
