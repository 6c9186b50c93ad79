/*
 * Binds each product into a loan list row whose layout the caller picks. A row shows the name, the
 * fastest payout time, the amount range and a rounded logo loaded through Glide.
 */
package zalnetra.geensl.jobsyeeur.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.app.App;
import zalnetra.geensl.jobsyeeur.bean.ProductBean;
import zalnetra.geensl.jobsyeeur.utils.AmountUtils;

public class LoanListAdapter extends BaseQuickAdapter<ProductBean.DataBean,BaseViewHolder> {
    public LoanListAdapter(int layoutResId, List<ProductBean.DataBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_time,item.getFastest_time()+"放款")
                .setText(R.id.tv_data,"期限:1~3个月")
                .setText(R.id.tv_money, AmountUtils.format(Integer.parseInt(item.getMinimum_amount()),false)+"~"+ AmountUtils.format(Integer.parseInt(item.getMaximum_amount()),false));
        TextView timeTv = helper.getView(R.id.tv_data);
        // This runs after the chained setText, so tv_data ends up showing this text instead of the
        // term text set above.
        timeTv.setText("1月~3月");
        ImageView iv=helper.getView(R.id.iv_img);
        //添加到组件中
        Glide.with(App.getContext())
                .load(item.getProduct_logo())
                .apply(new RequestOptions().transform(new RoundedCorners(14)))
                .into(iv);
    }
}
