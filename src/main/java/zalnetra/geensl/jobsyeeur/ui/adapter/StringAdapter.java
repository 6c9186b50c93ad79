/*
 * Shows a list of strings, each set as the text of the tv view in a tv_item row.
 */
package zalnetra.geensl.jobsyeeur.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zalnetra.geensl.jobsyeeur.R;

public class StringAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public StringAdapter(List<String> data) {
        super(R.layout.tv_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv,item);
    }
}
