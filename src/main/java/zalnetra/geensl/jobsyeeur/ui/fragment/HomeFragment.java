/*
 * Drives the home screen by sending two product requests to the same endpoint. The one with type
 * "8" fills a vertical list, and the one with type "9" fills a featured card with its first
 * product. The type-9 result is kept in the products field and shared with the header click
 * handler, which opens that first product's link; list taps open the tapped product instead. Both
 * paths record the click under the product's id and open a web view screen with the link and name.
 * Pulling to refresh repeats both requests.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.List;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.app.App;
import zalnetra.geensl.jobsyeeur.base.BaseFragment;
import zalnetra.geensl.jobsyeeur.bean.ProductBean;
import zalnetra.geensl.jobsyeeur.http.HttpCallback;
import zalnetra.geensl.jobsyeeur.http.HttpClient;
import zalnetra.geensl.jobsyeeur.ui.activity.WebviewActivity;
import zalnetra.geensl.jobsyeeur.ui.adapter.LoanCardAdapter;
import zalnetra.geensl.jobsyeeur.utils.EventTracker;
import zalnetra.geensl.jobsyeeur.utils.IntentUtils;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;
import zalnetra.geensl.jobsyeeur.utils.SpaceItemDecoration;
import zalnetra.geensl.jobsyeeur.utils.StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment {
  private Unbinder unbinder;

  @BindView(R.id.home_desc)
  TextView homeDesc;
  @BindView(R.id.home_money)
  TextView homeMoney;
  @BindView(R.id.home_name)
  TextView homeName;
  @BindView(R.id.statusbar)
  View statusbar;
  @BindView(R.id.home_cardimg)
  ImageView homeCardimg;
  @BindView(R.id.srl_refresh)
  SwipeRefreshLayout srlRefresh;
  @BindView(R.id.rv_today)
  RecyclerView rvToday;
  private LoanCardAdapter adapter;
  /**
   * Set only by the type-9 callback. It stays null until that request succeeds with code 200,
   * which the header click handler checks.
   */
  private List<ProductBean.DataBean> products;
  private String token;
  private ProductBean.DataBean selectedProduct;

  private void setupListeners() {
    srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        loadProducts();
      }
    });

    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the fragment's adapter, not the shadowing callback parameter.
        selectedProduct = HomeFragment.this.adapter.getData().get(position);

        // Also stores the link under the "url" key through SpUtils before opening it.
        SpUtils.put("url", selectedProduct.getLink());
        EventTracker eventTracker = new EventTracker();
        eventTracker.recordClick(selectedProduct.getId());

        Intent intent = new Intent(App.getContext(), WebviewActivity.class);
        intent.putExtra("url", selectedProduct.getLink());
        intent.putExtra("name", selectedProduct.getName());
        IntentUtils.startActivity(intent);
      }
    });
  }

  /**
   * Sends both requests one after the other; only the first one's onFinish clears the refresh
   * spinner.
   */
  private void loadProducts() {
    JSONObject param = new JSONObject();
    try {
      param.put("type", 8 + "");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    HttpClient.post("https://api.shoujiweidai.cn/v1/product/getProduct", param,
        new HttpCallback() {
          @Override
          public void onSuccess(int statusCode, JSONObject responseJson) {
            ProductBean productBean =
                new Gson().fromJson(responseJson.toString(), ProductBean.class);

            if (productBean.getCode() == 200) {
              // This local list shadows the products field, so the list request never changes what
              // the header click opens. An empty result leaves the list's current items in place.
              List<ProductBean.DataBean> products = productBean.getData();
              if (!products.isEmpty()) {
                adapter.setNewData(products);
              }
            }
          }

          @Override
          public void onFailure(int statusCode, final String error) {
            // Only this request reports failures; a failure of the featured-card request is
            // ignored.
            showToast(error);
          }

          @Override
          public void onFinish() {
            srlRefresh.setRefreshing(false);
          }
        });

    JSONObject paramToday = new JSONObject();
    try {
      paramToday.put("type", 9 + "");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    HttpClient.post("https://api.shoujiweidai.cn/v1/product/getProduct", paramToday,
        new HttpCallback() {
          @Override
          public void onSuccess(int statusCode, JSONObject responseJson) {
            ProductBean productBean =
                new Gson().fromJson(responseJson.toString(), ProductBean.class);

            if (productBean.getCode() == 200) {
              // Stored in the field before the empty check, so an empty reply turns the header
              // click into a no-op.
              products = productBean.getData();
              if (products.isEmpty()) {
                return;
              }

              // The card always shows the first product of the type-9 reply.
              homeName.setText(products.get(0).getName());
              // Loads the logo with its corners rounded to a radius of 14 pixels.
              Glide.with(App.getContext())
                  .load(products.get(0).getProduct_logo())
                  .apply(new RequestOptions().transform(new RoundedCorners(14)))
                  .into(homeCardimg);
              // Shows the amount range as min~max; for example, a minimum of 500 and a maximum of
              // 5000 give "500~5000".
              homeMoney.setText(
                  products.get(0).getMinimum_amount() + "~" + products.get(0).getMaximum_amount());
              homeDesc.setText(products.get(0).getProduct_introduction());
            }
          }

          @Override
          public void onFailure(int statusCode, final String error) {
          }

          @Override
          public void onFinish() {
          }
        });
  }

  private void initRecycler() {
    rvToday.setNestedScrollingEnabled(false);
    rvToday.addItemDecoration(new SpaceItemDecoration(10));
    rvToday.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Created with no data, then filled by the type-8 reply from loadProducts.
    adapter = new LoanCardAdapter(R.layout.item_hotloan, null);
    rvToday.setAdapter(adapter);

    loadProducts();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding comes first because initRecycler and setupListeners use bound views. initRecycler
    // must also precede setupListeners, which attaches to the adapter it creates.
    unbinder = ButterKnife.bind(this, view);
    StatusBarUtils.initStatusBar(getActivity());
    statusbar.setBackgroundColor(Color.WHITE);

    initRecycler();
    setupListeners();
    return view;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fg_home;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @OnClick({ R.id.home_btn, R.id.home_head }) public void onViewClicked(View view) {
    switch (view.getId()) {
      // The button and the header fall through to the same action, which opens the featured
      // product.
      case R.id.home_btn:
      case R.id.home_head:
        // nothing to open until the featured product has loaded
        if (products == null || products.isEmpty()) {
          return;
        }
        EventTracker eventTracker = new EventTracker();
        eventTracker.recordClick(products.get(0).getId());

        Intent intent = new Intent(App.getContext(), WebviewActivity.class);
        intent.putExtra("url", products.get(0).getLink());
        intent.putExtra("name", products.get(0).getName());
        IntentUtils.startActivity(intent);
        break;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Re-reads the saved token each time the fragment resumes.
    token = SpUtils.getString("token");
  }
}
