/** Stand-in for PagerBottomTabStrip's BaseTabItem: one tab of the bottom bar, told when it is checked. */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only setChecked is declared here, whereas the library's BaseTabItem also has badge and title
 * methods.
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setChecked(boolean checked);
}
