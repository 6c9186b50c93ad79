/*
 * Shows the caller's name extra as the screen title and closes when the back icon is tapped.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.base.BaseActivity;

public class LoaddingActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lodding);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The title depends on the caller: a launch without the name extra passes null to setText.
        String name = intent.getStringExtra("name");
        tvName.setText(name);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
