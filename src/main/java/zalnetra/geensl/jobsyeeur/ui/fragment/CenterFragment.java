/*
 * Builds an account-centre screen: a login prompt or masked-phone label at the top, a product list
 * below, and rows that open order, feedback, settings, about and help pages. The token is read
 * inside refreshPhoneInfo, which runs when the view is created and on every resume. onViewClicked
 * uses that token to decide whether the label opens login. Settings is started for a result with
 * requestCode, and a RESULT_OK reply finishes the host activity.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.app.App;
import zalnetra.geensl.jobsyeeur.base.BaseFragment;
import zalnetra.geensl.jobsyeeur.ui.activity.AboutUsActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.FeedBackActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.HelpActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.LoaddingActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.LoginActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.SettingActivity;
import zalnetra.geensl.jobsyeeur.ui.adapter.ProductAdapter;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;
import zalnetra.geensl.jobsyeeur.utils.SpaceItemDecoration;
import zalnetra.geensl.jobsyeeur.utils.StatusBarUtils;
import zalnetra.geensl.jobsyeeur.utils.ToastUtils;

public class CenterFragment extends BaseFragment {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rv_center)
    RecyclerView rvCenter;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    Unbinder unbinder;
    private Boolean loginFlag;
    /**
     * Written only by refreshPhoneInfo; onViewClicked reads it to decide whether the top label
     * acts as the login entry.
     */
    private String token;

    private View emptyView;
    private View errorView;
    private int spanCount = 3;
    /**
     * Must match between the settings launch and onActivityResult; results with any other code are
     * ignored there.
     */
    private final int requestCode = 1001;

    private ProductAdapter adapter;

    /**
     * Reloads the token on every call, then masks indexes 3 to 6 of the phone, so "12345678901"
     * shows as "123****8901". When a token exists but the phone is empty or has at most six
     * characters, tvInfo keeps its previous text.
     */
    private void refreshPhoneInfo() {
        String phone = null;
        token = SpUtils.getString("token");
        if (!TextUtils.isEmpty(token)) {
            phone = SpUtils.getString("phone");
            if (!TextUtils.isEmpty(phone) && phone.length() > 6) {
                StringBuilder maskedPhone = new StringBuilder();
                for (int i = 0; i < phone.length(); i++) {
                    char c = phone.charAt(i);
                    if (i >= 3 && i <= 6) {
                        c = '*';
                    }
                    maskedPhone.append(c);
                }
                phone = maskedPhone.toString();
                tvInfo.setText(phone);
            }
        } else {
            tvInfo.setText("登录/注册");
        }
    }

    private void initRecycler() {
        loginFlag = SpUtils.getBoolean("false");

        // Inflated against the RecyclerView's parent so their layout params resolve. With
        // attachToRoot false they are not added to the hierarchy.
        emptyView = getLayoutInflater().inflate(R.layout.item_emtry, (ViewGroup) rvCenter.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.item_error, (ViewGroup) rvCenter.getParent(), false);

        //关闭嵌套滑动
        rvCenter.setNestedScrollingEnabled(false);

        //设置边距
        rvCenter.addItemDecoration(new SpaceItemDecoration(6));
        rvCenter.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter starts with a null data list and uses item_center for each row.
        adapter = new ProductAdapter(R.layout.item_center, null);
        rvCenter.setAdapter(adapter);
    }

    /**
     * @return fragment布局文件资源id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fg_center;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPhoneInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.setDarkMode(getActivity());

        // initRecycler and refreshPhoneInfo touch rvCenter and tvInfo, so they must run after
        // ButterKnife.bind.
        initRecycler();
        refreshPhoneInfo();
        return view;
    }

    /**
     * 设置页返回成功时关闭所在页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // this.requestCode is needed because the parameter of the same name hides the field.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().finish();
            }
        }
    }

    @OnClick({R.id.tv_info, R.id.ll_approve, R.id.ll_completed, R.id.center_feedback, R.id.ll_refund, R.id.center_setting, R.id.center_aboutus, R.id.center_update, R.id.center_help})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_info:
                // Once a token exists the label is display only; without one it opens login.
                if (!TextUtils.isEmpty(token)) {
                    return;
                }
                openActivity(LoginActivity.class);
                return;
            // The three order rows share one destination and title, then break to the shared
            // startActivity.
            case R.id.ll_approve:
            case R.id.ll_completed:
            case R.id.ll_refund:
                intent.putExtra("name", "我的订单");
                intent.setClass(getActivity(), LoaddingActivity.class);
                break;
            case R.id.center_feedback:
                // Feedback, about and help build their Intent from the application context rather
                // than the host activity.
                intent.setClass(App.getContext(), FeedBackActivity.class);
                break;
            case R.id.center_setting:
                intent.setClass(getActivity(), SettingActivity.class);
                intent.putExtra("name", "设置");
                // Started for a result so onActivityResult can finish the host activity on
                // RESULT_OK.
                startActivityForResult(intent, requestCode);
                return;
            case R.id.center_aboutus:
                intent.putExtra("name", "关于我们");
                intent.setClass(App.getContext(), AboutUsActivity.class);
                break;
            case R.id.center_update:
                ToastUtils.show("当前版本为最新版本");
                return;
            case R.id.center_help:
                intent.setClass(App.getContext(), HelpActivity.class);
                break;
            // Unknown ids return before startActivity, so an Intent with no class is never
            // launched.
            default:
                return;
        }
        startActivity(intent);
    }
}
