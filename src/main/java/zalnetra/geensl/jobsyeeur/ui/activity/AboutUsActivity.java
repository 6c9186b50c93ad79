/*
 * About screen titled by the "name" extra, showing the app label followed by the installed version
 * name.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.base.BaseActivity;
import zalnetra.geensl.jobsyeeur.utils.AppInfoUtils;

/**
 * About us: the app name and its version name.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setupTitleBar(getIntent().getStringExtra("name"));
        // Starts empty so the label alone is shown if the package lookup fails.
        String version = "";
        try {
            // The leading space separates the version from the app name when the two are joined
            // below.
            version = " v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText(AppInfoUtils.getAppName() + version);
    }
}
