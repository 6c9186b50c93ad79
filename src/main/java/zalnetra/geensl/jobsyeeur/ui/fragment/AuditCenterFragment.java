/*
 * Shows an account-entry screen. After the view is bound it reads the saved token and phone from
 * SpUtils. It then shows either a masked phone when a token exists or a login/register prompt when
 * it does not, and repeats this on every resume. Clicks on the bound views open login, settings
 * (for a result), a web page or the about page, or show a version toast. A RESULT_OK reply from
 * settings with the shared request code finishes the host activity.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.base.BaseFragment;
import zalnetra.geensl.jobsyeeur.ui.activity.AboutUsActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.LoginActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.SettingActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.WebviewActivity;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;
import zalnetra.geensl.jobsyeeur.utils.StatusBarUtils;

public class AuditCenterFragment extends BaseFragment {

    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.srl_refresh)
    LinearLayout srlRefresh;
    Unbinder unbinder;

    /**
     * Set only by loadToken, which runs when the view is built and on every resume, so a login
     * finished on another screen is seen on return.
     */
    private String token;
    /**
     * Shared by the settings launch in onViewClicked and the check in onActivityResult. The two
     * must stay equal, or the finish-on-OK path never runs.
     */
    private final int requestCode = 1001;

    /**
     * Replaces indexes 3 through 6 of the stored phone with '*', so "12345678901" becomes
     * "123****8901". It needs token loaded first and tvInfo bound. When a token exists but the
     * phone is empty or has at most six characters, tvInfo keeps whatever text it already had.
     */
    private void refreshPhoneInfo() {
        String phone = null;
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

    private void loadToken() {
        token = SpUtils.getString("token");
    }

    /**
     * @return fragment布局文件资源id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fg_auditcenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must come before loadToken and refreshPhoneInfo, because refreshPhoneInfo writes to
        // tvInfo.
        unbinder = ButterKnife.bind(this, view);
        StatusBarUtils.setTranslucent(getActivity());
        StatusBarUtils.setDarkMode(getActivity());
        loadToken();
        refreshPhoneInfo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners. A second unbind on the same Unbinder
        // throws.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadToken();
        refreshPhoneInfo();
    }

    /**
     * 设置页返回成功时关闭所在页面
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The parameter hides the field of the same name, so this.requestCode is needed to compare
        // against the settings launch.
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                getActivity().finish();
            }
        }
    }

    @OnClick({R.id.tv_info, R.id.ll_seeting, R.id.ll_question, R.id.ll_about, R.id.ll_version})
    public void onViewClicked(View view) {
        // Cases that return have either launched on their own or need no launch. Only cases that
        // break reach the single startActivity at the end, so the default case never starts an
        // Intent that has no class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_info:
                // Once a token exists the label is display only; while the token is empty it is
                // the login entry.
                if (!TextUtils.isEmpty(token)) {
                    return;
                }
                openActivity(LoginActivity.class);
                return;
            case R.id.ll_seeting:
                intent.setClass(getActivity(), SettingActivity.class);
                intent.putExtra("name", "设置");
                // Started for a result so onActivityResult can close the host activity when
                // settings returns RESULT_OK.
                startActivityForResult(intent, requestCode);
                return;
            case R.id.ll_question:
                intent.putExtra("name", "常见问题");
                intent.putExtra("url", "http://m.lender.example/#/minTips");
                intent.setClass(getActivity(), WebviewActivity.class);
                break;
            case R.id.ll_about:
                intent.setClass(getActivity(), AboutUsActivity.class);
                intent.putExtra("name", "关于我们");
                break;
            case R.id.ll_version:
                showToast("已是最新版本");
                return;
            default:
                return;
        }
        startActivity(intent);
    }
}
