/*
 * Feeds a list of strings to an AdapterView, one item_types row per string, and styles one row as
 * checked and the rest as unchecked. getView reuses a recycled row when one is offered and reads
 * its ViewHolder from the view tag. Then updateItemView writes the row's text and style.
 */
package zalnetra.geensl.jobsyeeur.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import zalnetra.geensl.jobsyeeur.R;

public class MoneyAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;
    /**
     * Compared against each row index. At its default of 0, row 0 is drawn checked, and a value of
     * -1 skips the styling altogether.
     */
    private int selectedPosition;

    public MoneyAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    private void updateItemView(int i, ViewHolder holder) {
        holder.mText.setText(items.get(i));
        // When the value is -1, a recycled view keeps the colors it had for its previous row.
        if (selectedPosition != -1) {
            if (selectedPosition == i) {
                holder.mText.setTextColor(context.getResources().getColor(R.color.color_white));
                holder.mText.setBackgroundResource(R.drawable.find_check);
            } else {
                holder.mText.setTextColor(context.getResources().getColor(R.color.color_999));
                holder.mText.setBackgroundResource(R.drawable.find_uncheck);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder mViewHolder = null;
        if (view != null) {
            mViewHolder = (ViewHolder) view.getTag();
        } else {
            // The row is inflated without a parent. The new holder is stored as its tag, so later
            // reuse of this view skips the ButterKnife lookup.
            view = LayoutInflater.from(context).inflate(R.layout.item_types, null);
            mViewHolder = new ViewHolder(view);
            view.setTag(mViewHolder);
        }
        updateItemView(position, mViewHolder);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.text)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
