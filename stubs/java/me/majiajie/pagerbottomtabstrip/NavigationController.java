/**
 * Stand-in for PagerBottomTabStrip's NavigationController: keeps the tab items and a ViewPager in
 * step (a tap turns the page, a page change checks the matching tab).
 */
package me.majiajie.pagerbottomtabstrip;

import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * Offers only setupWithViewPager; the library's controller also has setSelect and tab-selected
 * listeners, so here selection follows only taps and page changes.
 */
public class NavigationController {

    private final List<BaseTabItem> items;

    NavigationController(List<BaseTabItem> items) {
        this.items = new ArrayList<>(items);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index, false);
                    checkOnly(viewPager.getCurrentItem());
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkOnly(position);
            }
        });
        checkOnly(viewPager.getCurrentItem());
    }

    private void checkOnly(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == position);
        }
    }
}
