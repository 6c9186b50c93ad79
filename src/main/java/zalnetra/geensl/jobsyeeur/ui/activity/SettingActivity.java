/*
 * Settings screen titled by the "name" extra; its only action is logout.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.base.BaseActivity;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;

/**
 * Settings: logging out clears the stored login, opens the login page and answers RESULT_OK, so
 * the tab that opened this page closes the main screen behind it.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupTitleBar(getIntent().getStringExtra("name"));
        findViewById(R.id.tv_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keys are overwritten with empty strings rather than removed.
                // SpUtils.getString also returns an empty string for missing keys, so readers see
                // the same value either way.
                SpUtils.put("token", "");
                SpUtils.put("phone", "");
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                // setResult must come before finish for the caller to receive RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
