/*
 * Binds each product into a loan card row whose layout id is chosen by the caller. A row shows the
 * name, the introduction, the count of successful applicants, an amount range and a logo loaded
 * with Glide.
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

public class LoanCardAdapter extends BaseQuickAdapter<ProductBean.DataBean,BaseViewHolder> {
    public LoanCardAdapter(int layoutResId, List<ProductBean.DataBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean.DataBean item) {
        // Both amount strings go through Integer.parseInt, so a null or non-numeric value throws
        // NumberFormatException while the row is bound.
        helper.setText(R.id.loan_name,item.getName())
                .setText(R.id.loan_desc,item.getProduct_introduction())
                .setText(R.id.loan_num,item.getApply()+"人申请成功")
                .setText(R.id.loan_money, AmountUtils.format(Integer.parseInt(item.getMinimum_amount()),false)+"~"+ AmountUtils.format(Integer.parseInt(item.getMaximum_amount()),false));
        TextView timeTv = helper.getView(R.id.loan_time);
        // The term label is fixed text and is not taken from the item.
        timeTv.setText("1月~3月");
        ImageView iv=helper.getView(R.id.loan_img);
        //添加到组件中
        Glide.with(App.getContext())
                .load(item.getProduct_logo())
                .apply(new RequestOptions().transform(new RoundedCorners(14)))
                .into(iv);
    }
}
