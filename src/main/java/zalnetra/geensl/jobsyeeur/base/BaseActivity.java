/*
 * Base screen with a short-toast helper and a title-bar helper; setupTitleBar looks up tv_name and
 * iv_back in the current layout, so it must be called after setContentView.
 */
package zalnetra.geensl.jobsyeeur.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import zalnetra.geensl.jobsyeeur.R;

public class BaseActivity extends AppCompatActivity {

    public void showToast(CharSequence text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Titles the layout's title bar (tv_name); its back arrow (iv_back) closes the screen.
     */
    protected void setupTitleBar(CharSequence title) {
        ((TextView) findViewById(R.id.tv_name)).setText(title);
        // The layout must contain both views; a missing one makes findViewById return null and
        // this call throw.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
