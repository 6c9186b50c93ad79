/*
 * Confirmation screen with a fixed title; it shows a static layout and does nothing else, and its
 * back arrow closes it through setupTitleBar.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.os.Bundle;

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
        setupTitleBar("申请成功");
    }
}
