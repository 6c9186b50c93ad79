/*
 * Shows a list of completed records in a RecyclerView, one row per CompletedBean in the list
 * passed to the constructor. RecyclerView calls onCreateViewHolder, which inflates item_completed
 * through createCompletedHolder, and then onBindViewHolder, which hands the holder to bindItem to
 * copy the bean's fields into the row. The list is kept by reference, so the caller must notify
 * the adapter after changing it.
 */
package zalnetra.geensl.jobsyeeur.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.bean.CompletedBean;

public class CompletedAdapter extends RecyclerView.Adapter{

    private List<CompletedBean> items;
    private Context context;
    /** 布局加载器 */
    private LayoutInflater inflater;


    public CompletedAdapter(Context context,List<CompletedBean> items) {
        this.context = context;
        this.items = items;
        // The inflater is fetched once here and reused for every row created later.
        this.inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCompletedHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createCompletedHolder is the only source of holders for this
        // adapter.
        bindItem((CompletedHolder) holder, position);
    }

    public class CompletedHolder extends RecyclerView.ViewHolder {

        private final TextView timeText,moneyText,interestText,dateText,principalText;

        public CompletedHolder(View itemView) {
            super(itemView);

            timeText = itemView.findViewById(R.id.tv_time);
            moneyText = itemView.findViewById(R.id.tv_money);
            interestText = itemView.findViewById(R.id.tv_interest);
            dateText = itemView.findViewById(R.id.tv_data);
            principalText = itemView.findViewById(R.id.tv_invest);
        }

    }

    public void bindItem(CompletedHolder holder, int position) {
        CompletedBean completedBean = items.get(position);
        holder.timeText.setText(completedBean.getTime());
        holder.moneyText.setText(completedBean.getMoney());
        holder.interestText.setText(completedBean.getInterest());
        holder.principalText.setText("含本金"+completedBean.getPrincipal());
        int year = completedBean.getYear();
        int month = completedBean.getMonth();
        int day = completedBean.getDay();
        // A month above 12 is read as running into the next year. Month 14 with year Y is shown as
        // (Y+1)/2/day, while month 9 is shown as 9/day with no year.
        if(month>12){
            int nextYearMonth = month - 12;
            year++;
            holder.dateText.setText(year+"/"+nextYearMonth+"/"+day);
        }else {
            holder.dateText.setText(month+"/"+day);
        }
    }

    /**
     * 创建视图
     */
    public CompletedHolder createCompletedHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching the view to the RecyclerView.
        View itemView = inflater.inflate(R.layout.item_completed, parent,
                false);

        return new CompletedHolder(itemView);
    }

}
