/*
 * Drives a two-level expandable help list. Type 0 rows show a question with an up or down arrow,
 * and type 1 rows show its answer. Tapping a question row makes the base adapter insert or remove
 * its child rows, and the arrow is redrawn from isExpanded when the row is bound again.
 */
package zalnetra.geensl.jobsyeeur.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.bean.HelpBean;
import zalnetra.geensl.jobsyeeur.bean.HelpDetailBean;

public class HelpAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {

    public HelpAdapter(List<MultiItemEntity> data) {
        super(data);
        // These type numbers must match the item type each entity reports: 0 uses item_help and 1
        // uses help_text.
        addItemType(0,R.layout.item_help);
        addItemType(1,R.layout.help_text);
    }

    @Override
    public int expand(int position, boolean animate, boolean shouldNotify) {
        return super.expand(position, animate, shouldNotify);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {

        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 0://一级
                // A type 0 item must be a HelpBean and a type 1 item a HelpDetailBean, or the cast
                // throws ClassCastException.
                final HelpBean helpBean = (HelpBean)item;
                helper.setText(R.id.problem,helpBean.getProblem()).setImageResource(R.id.iv_arrow,helpBean.isExpanded()?R.mipmap.ic_arrow_up:R.mipmap.ic_arrow_down);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing rows above shifts this row's position.
                        int position=helper.getAdapterPosition();
                        if(helpBean.isExpanded()){
                            collapse(position,false);
                        }else{
                            expand(position,false);
                        }
                    }
                });
                break;
            case 1://二级
                helper.setText(R.id.answer,((HelpDetailBean)item).getAnswer());
                break;
        }

    }
}
