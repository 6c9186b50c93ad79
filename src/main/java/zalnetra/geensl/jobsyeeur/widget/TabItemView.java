/*
 * Builds a bottom-bar tab for the pagerbottomtabstrip library: a vertical, centred layout with the
 * icon above the title, filling the item. initialize stores the two icon resources and the title,
 * then draws the unchecked state. Each colour setter stores its colour and redraws with the
 * current checked flag, so the setters work whether they are called before or after initialize.
 * setChecked is the one place that applies the icon and the text colour.
 */
package zalnetra.geensl.jobsyeeur.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab: icon over title; the checked state swaps the icon and the title colour.
 */
public class TabItemView extends BaseTabItem {

    private final ImageView icon;
    private final TextView title;
    private int normalIcon;
    private int selectedIcon;
    private int defaultColor;
    private int checkedColor;
    private boolean checked;

    public TabItemView(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(12);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(icon);
        layout.addView(title);
        addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initialize(int normalIcon, int selectedIcon, String title) {
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
        this.title.setText(title);
        // Until the colour setters run, both colours are 0, which is fully transparent ARGB, so
        // the title would not show.
        setChecked(false);
    }

    public void setTextDefaultColor(int color) {
        defaultColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        icon.setImageResource(checked ? selectedIcon : normalIcon);
        title.setTextColor(checked ? checkedColor : defaultColor);
    }
}
