/*
 * Lets the user pick a loan purpose from a bottom-sheet list and then start an application. The
 * sheet is built once when the view is created. The saved token and phone are reloaded from
 * SpUtils at creation, on every resume and after a login result. Applying needs a chosen purpose:
 * with a token it opens the next page directly; otherwise it opens login with request code 3, and
 * onActivityResult continues to the same next page once login returns RESULT_OK. Which next page
 * opens depends on whether the stored phone equals one fixed number.
 */
package zalnetra.geensl.jobsyeeur.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.app.App;
import zalnetra.geensl.jobsyeeur.base.BaseFragment;
import zalnetra.geensl.jobsyeeur.ui.activity.AuditBasicActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.LoanActivity;
import zalnetra.geensl.jobsyeeur.ui.activity.LoginActivity;
import zalnetra.geensl.jobsyeeur.ui.adapter.StringAdapter;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;
import zalnetra.geensl.jobsyeeur.utils.ToastUtils;


public class AuditFragment extends BaseFragment {

    @BindView(R.id.srl_refresh)
    LinearLayout srlRefresh;
    @BindView(R.id.tv_purpose)
    TextView tvPurpose;
    Unbinder unbinder;

    /**
     * Filled by loadUserInfo at view creation and again in onResume().
     */
    private Boolean loginFlag;
    private String token;
    private String phone;
    private BottomSheetDialog purposeDialog;
    private StringAdapter purposeAdapter;

    /**
     * The purpose choices, shown in this order. The adapter receives this list, and item clicks
     * read the choice back from the adapter's data by position.
     */
    private List<String> purposeList = new ArrayList<>(Arrays.asList("日常消费", "购车", "购房", "教育培训", "其他"));


    /**
     * @return fragment布局文件资源id
     */
    @Override
    public int getLayoutId() {
        return R.layout.fg_audit;
    }

    /**
     * 弹出弹窗Layout初始化
     */
    private void showPurposeDialog() {
        // Builds the dialog without showing it; onViewClicked shows it. Called once from
        // onCreateView, so the same dialog and adapter are reused on every open.
        purposeDialog = new BottomSheetDialog(getActivity());
        View view = getLayoutInflater().inflate(R.layout.sheetdialog_item, null);
        RecyclerView tvRecycler = view.findViewById(R.id.tvRecycler);
        TextView title = view.findViewById(R.id.title);
        title.setText("借款用途");
        tvRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        purposeAdapter = new StringAdapter(purposeList);
        tvRecycler.setAdapter(purposeAdapter);
        purposeDialog.setContentView(view);
        purposeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                purposeDialog.dismiss();
                // The chosen text replaces the placeholder and becomes the purpose that the apply
                // button later checks.
                tvPurpose.setText(purposeAdapter.getData().get(position));
            }
        });
    }

    private void loadUserInfo() {
        loginFlag = SpUtils.getBoolean("false");
        // Values can change while this fragment is hidden, so they are re-read each time rather
        // than cached once.
        token = SpUtils.getString("token");
        phone = SpUtils.getString("phone");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must precede showPurposeDialog and any click, since the item listener writes to
        // tvPurpose.
        unbinder = ButterKnife.bind(this, view);
        loadUserInfo();
        showPurposeDialog();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    /**
     * 登录成功后继续申请流程
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent = new Intent();

        switch (requestCode) {
            // Matches the code passed to startActivityForResult when applying without a token.
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    // The login just stored the phone that picks the next page.
                    loadUserInfo();
                    // onActivityResult is delivered before onResume, so the reload just above is
                    // what gives phone its post-login value here. The title extra and the target
                    // class use the same phone test, so the two always agree.
                    intent.putExtra("name", "13800000000".equals(phone) ? "借款" : "基本信息");
                    intent.setClass(getActivity(), "13800000000".equals(phone) ? LoanActivity.class : AuditBasicActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @OnClick({R.id.rl_selector, R.id.relieved_apply})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_selector:
                // Shows the dialog built in onCreateView; the list is not rebuilt per open.
                purposeDialog.show();
                break;
            case R.id.relieved_apply:
                String purpose = tvPurpose.getText().toString();
                // Applying is blocked until a purpose is picked: empty text or the "请选择"
                // placeholder shows a toast and returns.
                if (TextUtils.isEmpty(purpose) || "请选择".equals(purpose)) {
                    ToastUtils.show("请选择借款用途");
                    return;
                }
                if (!TextUtils.isEmpty(token)) {
                    intent.putExtra("name", "13800000000".equals(phone) ? "借款" : "基本信息");
                    intent.setClass(getActivity(), "13800000000".equals(phone) ? LoanActivity.class : AuditBasicActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(App.getContext(), LoginActivity.class);
                    // Request code 3 lets onActivityResult resume this flow once login returns
                    // RESULT_OK.
                    startActivityForResult(intent, 3);
                }
                break;
        }
    }
}
