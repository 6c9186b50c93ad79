/*
 * Feedback screen: it sets its title and closes on the back icon. On the submit button it reads
 * the typed text and shows a toast chosen from that text and a network check; the shown code does
 * nothing else with the text.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.base.BaseActivity;
import zalnetra.geensl.jobsyeeur.utils.NetworkUtils;
import zalnetra.geensl.jobsyeeur.utils.ToastUtils;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.feedback_text)
    EditText feedbackText;
    @BindView(R.id.feedback_apply)
    TextView feedbackApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        tvName.setText("意见反馈");
    }

    @OnClick({R.id.iv_back,  R.id.feedback_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.feedback_apply:
                String content = feedbackText.getText().toString();
                // The network check runs before the empty test, so it runs even when the text is
                // empty; a result of 0 is treated as no connection.
                int network = NetworkUtils.checkNetwork(this);
               // Empty text takes priority: an empty box shows the empty-content toast whatever
               // the network state. Otherwise a check result of 0 shows the network warning and
               // any other value shows the success toast.
               if (TextUtils.isEmpty(content)){
                   ToastUtils.show("内容不能为空！");
               }else {
                   ToastUtils.show(network==0?"请检查网络！":"提交成功！");
               }
                break;
        }
    }
}
