/*
 * Binds each product into a row, using a layout id chosen by the caller. A row shows the product
 * name and a logo loaded with Glide, with corners rounded by 14 pixels.
 */
package zalnetra.geensl.jobsyeeur.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.app.App;
import zalnetra.geensl.jobsyeeur.bean.ProductBean;

public class ProductAdapter extends BaseQuickAdapter<ProductBean.DataBean,BaseViewHolder> {
    public ProductAdapter(int layoutResId, List<ProductBean.DataBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean.DataBean item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageView iv =helper.getView(R.id.iv_img);
        ImageView ivLogo=helper.getView(R.id.iv_logo);
        // Every row gets the same personal_icon_ranking1 background on iv_img, whatever its
        // position.
        iv.setBackgroundResource(R.drawable.personal_icon_ranking1);
        //添加到组件中
        Glide.with(App.getContext())
                .load(item.getProduct_logo())
                .apply(new RequestOptions().transform(new RoundedCorners(14)))
                .into(ivLogo);

    }
}
