package zalnetra.geensl.jobsyeeur.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.base.BaseActivity;

/**
 * Shown once an application is submitted.
 */
public class ApplySuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_success);
        ((TextView) findViewById(R.id.tv_name)).setText("申请成功");
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
