/*
 * Shows a list of strings as selectable RecyclerView rows, with at most one row drawn in the
 * selected style. Row clicks are passed to the registered listener with the row's position, but
 * the adapter does not change the selection itself. The caller has to call setSelectedPosition,
 * which rebinds every row so the old highlight is cleared.
 */
package zalnetra.geensl.jobsyeeur.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalnetra.geensl.jobsyeeur.R;

public class TextSelectAdapter extends RecyclerView.Adapter {
    private List<String> items;
    private Context context;
    private Map<Integer, Boolean> selectedMap = new HashMap<>();
    /**
     * -1 matches no row index, so at first every row is drawn unselected.
     */
    private int selectedPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener listener = null;


    public TextSelectAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }


    public class TextHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        public TextHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_name);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTextHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createTextHolder builds every holder this adapter hands out.
        bindItem((TextHolder) holder, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 创建视图
     */
    public TextHolder createTextHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_loan, parent, false);

        return new TextHolder(itemView);
    }

    public void bindItem(final TextHolder holder, final int position) {
        String loan = items.get(position);
        holder.textView.setText(loan);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is the value captured when the row was last bound, not read from
                    // the holder at click time.
                    listener.onItemClick(v, position);
                }


            }
        });
        // Both branches set the color and the background, so a recycled row never keeps the
        // previous row's style.
        if (selectedPosition == position) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.textView.setBackgroundResource(R.drawable.item_loanselect);
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.color_black));
            holder.textView.setBackgroundResource(R.drawable.item_loan);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because both the previously selected row and the new one need
        // rebinding.
        notifyDataSetChanged();
    }

    /**
     * Redraws the row at position.
     */
    public void refreshItem(int position) {
        // Rebinding goes through bindItem, which applies the selection style to this row again.
        notifyItemChanged(position);
    }
}
