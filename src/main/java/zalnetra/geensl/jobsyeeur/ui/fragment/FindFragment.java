/*
 * Shows a two-column grid of products fetched from the server with request type "11", refreshed by
 * a swipe gesture, and opens a product's link in a web view screen when a tile is tapped.
 * onCreateView binds the views and then runs the setup steps in an order that matters: views are
 * bound before anything touches them, and the adapter is created before the item-click listener is
 * attached to it. Four header buttons instead open the borrowing screen with a category number
 * from 1 to 4 and a label.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.List;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.app.App;
import zalnetra.geensl.jobsyeeur.base.BaseFragment;
import zalnetra.geensl.jobsyeeur.bean.ProductBean;
import zalnetra.geensl.jobsyeeur.http.HttpCallback;
import zalnetra.geensl.jobsyeeur.http.HttpClient;
import zalnetra.geensl.jobsyeeur.ui.activity.BorrowMoneyActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.WebviewActivity;
import zalnetra.geensl.jobsyeeur.ui.adapter.LoanListAdapter;
import zalnetra.geensl.jobsyeeur.utils.EventTracker;
import zalnetra.geensl.jobsyeeur.utils.GridSpacingDecoration;
import zalnetra.geensl.jobsyeeur.utils.IntentUtils;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;
import zalnetra.geensl.jobsyeeur.utils.StatusBarUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FindFragment extends BaseFragment {
  Unbinder unbinder;

  @BindView(R.id.statusbar)
  View statusbar;
  @BindView(R.id.tv_faddishloan)
  TextView tvFaddishloan;
  @BindView(R.id.tv_sesameloan)
  TextView tvSesameloan;
  @BindView(R.id.tv_newloan)
  TextView tvNewloan;
  @BindView(R.id.tv_hightloan)
  TextView tvHightloan;
  @BindView(R.id.rv_find)
  RecyclerView rvFind;
  @BindView(R.id.srl_refresh)
  SwipeRefreshLayout srlRefresh;
  private LoanListAdapter adapter;
  private String token;
  private Boolean loginFlag;
  private ProductBean.DataBean selectedProduct;
  private View emptyView;
  private View errorView;

  /**
   * The pull-to-refresh gesture reruns the same request, and that request's onFinish stops the
   * spinner.
   */
  private void setupRefresh() {
    srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        loadProducts();
      }
    });
  }

  /**
   * Reads a saved flag and the token through SpUtils, and inflates the empty-list view against the
   * recycler's parent so it takes that parent's layout params without being attached to it.
   */
  private void initState() {
    loginFlag = SpUtils.getBoolean("false");
    token = SpUtils.getString("token");

    //初始化空白view
    emptyView = getLayoutInflater().inflate(R.layout.item_emtry,
        (ViewGroup) rvFind.getParent(),
        false);
    errorView = getLayoutInflater().inflate(R.layout.item_error,
        (ViewGroup) rvFind.getParent(),
        false);
  }

  private void setupRecycler() {
    rvFind.setNestedScrollingEnabled(false);
    rvFind.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    GridSpacingDecoration decoration =
        new GridSpacingDecoration.Builder(getActivity()).setColumnPadding(R.dimen.common_vew_column_padding)
            .setRowPadding(R.dimen.common_vew_raw_padding)
            .setColor(R.color.bg_color)
            .setShowEdge(true)
            .build();
    rvFind.addItemDecoration(decoration);
    // The adapter starts with no data and loadProducts fills it later, so the first request is
    // sent only once the adapter exists.
    adapter = new LoanListAdapter(R.layout.item_find, null);
    rvFind.setAdapter(adapter);

    loadProducts();
  }

  /**
   * Posts {"type": "11"}, with the number sent as a string. On a 200 code it replaces the grid's
   * data, but an empty list shows the empty view instead and leaves any earlier items in place.
   * Other codes change nothing, and failures only show the error text as a toast.
   */
  private void loadProducts() {
    JSONObject param = new JSONObject();
    try {
      param.put("type", 11 + "");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    HttpClient.post("https://api.shoujiweidai.cn/v1/product/getProduct", param,
        new HttpCallback() {
          @Override public void onSuccess(int statusCode, JSONObject responseJson) {
            ProductBean productBean =
                new Gson().fromJson(responseJson.toString(), ProductBean.class);

            if (productBean.getCode() == 200) {
              List<ProductBean.DataBean> products = productBean.getData();
              if (products.isEmpty()) {
                adapter.setEmptyView(emptyView);
                return;
              }

              adapter.setNewData(products);
            }
          }

          @Override public void onFailure(int statusCode, final String error) {
            showToast(error);
          }

          @Override public void onFinish() {
            // Clears the refresh spinner that a pull gesture started.
            srlRefresh.setRefreshing(false);
          }
        });
  }

  private void setupItemClick() {
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the fragment's adapter, which the callback's adapter parameter shadows;
        // position indexes that adapter's current data list.
        selectedProduct = FindFragment.this.adapter.getData().get(position);
        // Records the click under the product's id before opening its link and name in the web
        // view screen.
        EventTracker eventTracker = new EventTracker();
        eventTracker.recordClick(selectedProduct.getId());

        Intent intent = new Intent(App.getContext(), WebviewActivity.class);
        intent.putExtra("url", selectedProduct.getLink());
        intent.putExtra("name", selectedProduct.getName());
        IntentUtils.startActivity(intent);
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding must come first, since every setup step below reads bound views.
    unbinder = ButterKnife.bind(this, view);
    StatusBarUtils.initStatusBar(getActivity());
    statusbar.setBackgroundColor(getActivity().getResources().getColor(R.color.color_white));
    initState();
    // setupRecycler creates the adapter, so it must run before setupItemClick, which attaches a
    // listener to it.
    setupRecycler();
    setupRefresh();
    setupItemClick();

    return view;
  }

  @Override public int getLayoutId() {
    return R.layout.fg_find;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Maps each header button to a category number and a label for the borrowing screen. For
   * example, home_newloan sends num 3 with its label. Any other id returns before an activity is
   * started.
   */
  @SuppressWarnings("ConstantConditions")
  @OnClick({
      R.id.home_faddishloan, R.id.home_sesameloan, R.id.home_newloan, R.id.home_hightloan
  }) public void onViewClicked(View view) {
    Intent intent = new Intent();

    switch (view.getId()) {
      case R.id.home_faddishloan:
        intent.putExtra("num", 1);
        intent.putExtra("name", "芝麻分贷");
        break;
      case R.id.home_sesameloan:
        intent.putExtra("num", 2);
        intent.putExtra("name", "大额分期");
        break;
      case R.id.home_newloan:
        intent.putExtra("num", 3);
        intent.putExtra("name", "不查征信");
        break;
      case R.id.home_hightloan:
        intent.putExtra("num", 4);
        intent.putExtra("name", "新用户秒过");
        break;
      default:
        return;
    }

    intent.setClass(getActivity(), BorrowMoneyActivity.class);
    startActivity(intent);
  }

  @Override public void onResume() {
    super.onResume();
  }
}
