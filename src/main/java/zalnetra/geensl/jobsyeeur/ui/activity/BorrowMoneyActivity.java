/*
 * Shows the loan products of one category in a refreshable list. The "num" extra picks a category
 * from 1 to 4, which maps to a product type string posted to the product endpoint. A response with
 * code 200 replaces the list, or shows an empty view when there is no data; a failure shows an
 * error view and a toast. Pull-to-refresh repeats the same request. Tapping an item records a
 * click event for its id and opens WebviewActivity with the item's link and name.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.util.List;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.app.App;
import zalnetra.geensl.jobsyeeur.base.BaseActivity;
import zalnetra.geensl.jobsyeeur.bean.ProductBean;
import zalnetra.geensl.jobsyeeur.http.HttpCallback;
import zalnetra.geensl.jobsyeeur.http.HttpClient;
import zalnetra.geensl.jobsyeeur.ui.adapter.LoanCardAdapter;
import zalnetra.geensl.jobsyeeur.utils.EventTracker;
import zalnetra.geensl.jobsyeeur.utils.IntentUtils;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;
import zalnetra.geensl.jobsyeeur.utils.SpaceItemDecoration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 贷款超市
 */
public class BorrowMoneyActivity extends BaseActivity {
    @BindView(R.id.rv_borrow)
    RecyclerView rvBorrow;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    private int page = 1;
    /**
     * Read from the "num" extra. Only the values 1 to 4 trigger a request, and any other value
     * leaves the list empty.
     */
    private int category;
    private String productType = "";


    private LoanCardAdapter adapter;
    /**
     * Both views are swapped into the adapter as its empty view, depending on whether the load
     * returned no data or failed.
     */
    private View emptyView;
    private View errorView;

    private String token;
    /**
     * Holds the most recently tapped product, taken from the adapter's current data.
     */
    private ProductBean.DataBean selectedProduct;

    /**
     * Posts {"type": productType}. The callbacks dereference adapter, which is assigned later in
     * initViews, so they rely on being delivered after initViews has finished.
     */
    private void loadProducts(String productType) {
        JSONObject params = new JSONObject();
        try {
            params.put("type", productType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post("https://api.lender.example/v1/product/getProduct", params, new HttpCallback() {
            @Override
            public void onFinish() {
                // Stops the refresh spinner after both the first load and pull-to-refresh, whether
                // the request succeeded or failed.
                srlRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(int code, String msg) {
                adapter.setEmptyView(errorView);
                showToast(msg);
            }

            @Override
            public void onSuccess(int code, JSONObject resp) {
                Gson gson = new Gson();
                ProductBean productBean = gson.fromJson(resp.toString(), ProductBean.class);
                // Only code 200 changes the list. Other codes leave the current items in place
                // with no message.
                if (productBean.getCode() == 200) {
                    List<ProductBean.DataBean> data = productBean.getData();
                    if (data.isEmpty()) {
                        adapter.setEmptyView(emptyView);
                    } else {
                        // Replaces the whole list with this response rather than appending to it.
                        adapter.setNewData(data);
                    }
                }
            }
        });
    }


    private void initViews() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        Bundle bundle = intent.getExtras();
        // getInt returns 0 when "num" is absent, which matches no category below.
        category = bundle.getInt("num");
        tvName.setText(name);


        // Maps category to product type: 1 to "7", 2 to "9", 3 to "8", 4 to "11". The refresh
        // listener repeats this mapping, so the two must be kept in sync.
        if (category == 1) {
            productType = "7";
            loadProducts(productType);
        } else if (category == 2) {
            productType = "9";
            loadProducts(productType);
        } else if (category == 3) {
            productType = "8";
            loadProducts(productType);
        } else if (category == 4) {
            productType = "11";
            loadProducts(productType);
        }


        // Inflated against the list's parent for layout parameters but not attached, because the
        // adapter decides when to show them.
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, (ViewGroup) rvBorrow.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvBorrow.getParent(), false);

        rvBorrow.addItemDecoration(new SpaceItemDecoration(50));
        rvBorrow.setLayoutManager(new LinearLayoutManager(BorrowMoneyActivity.this));
        // Starts with no data, and rows use the item_hotloan layout.
        adapter = new LoanCardAdapter(R.layout.item_hotloan, null);
        rvBorrow.setAdapter(adapter);
    }

    private void bindListeners() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
//                请求产品列表

                if (category == 1) {
                    productType = "7";
                    loadProducts(productType);
                } else if (category == 2) {
                    productType = "9";
                    loadProducts(productType);
                } else if (category == 3) {
                    productType = "8";
                    loadProducts(productType);
                } else if (category == 4) {
                    productType = "11";
                    loadProducts(productType);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // Position i indexes the adapter's current data, which is the last list set by a
                // successful load.
                selectedProduct = adapter.getData().get(i);

                // 埋点
                new EventTracker().recordClick(selectedProduct.getId());

                // Built from the application context. The launch is left to IntentUtils.
                Intent intent = new Intent(App.getContext(), WebviewActivity.class);
                intent.putExtra("url", selectedProduct.getLink());
                intent.putExtra("name", selectedProduct.getName());
                IntentUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_borrow_money);
        ButterKnife.bind(BorrowMoneyActivity.this);

        initViews();

        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded from shared preferences on every resume, so a token saved on another screen is
        // picked up on return.
        token = SpUtils.getString("token");
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
