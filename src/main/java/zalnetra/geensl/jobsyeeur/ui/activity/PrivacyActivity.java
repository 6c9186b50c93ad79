/*
 * Shows an agreement text in a WebView under a title taken from the "name" intent extra. onCreate
 * applies the title and WebView settings first. It then reads the Private.txt asset as UTF-8,
 * replaces each "***" with the app name and loads the result as HTML. The back arrow closes the
 * screen.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.utils.AppInfoUtils;

public class PrivacyActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.wv_agreement)
    WebView wvAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        ButterKnife.bind(this);
        //设置标题
        setupWebView();
        // Runs after setupWebView, so JavaScript and the wide viewport are already on when the
        // content renders.
        loadAgreement();

    }

    private void loadAgreement() {
        try {
            InputStream in = getAssets().open("Private.txt");
            String agreement = readText(in);
            in.close();
           // String.replace swaps every literal "***"; the pattern is not a regex.
           agreement = agreement.replace("***", AppInfoUtils.getAppName());
            // A null base URL is used and the text is loaded as text/html, so the newlines added
            // by readText do not show unless the asset has its own markup.
            wvAgreement.loadDataWithBaseURL(null, agreement, "text/html", "UTF-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads line by line and appends "\n" after each line, so the result always ends with a
     * newline. An IOException partway through returns the text read so far.
     */
    private String readText(InputStream inputStream){
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    private void setupWebView() {
        // A missing extra gives null, and setText(null) leaves the title empty.
        String name = getIntent().getStringExtra("name");
        tvName.setText(name);
        //使用WebSettings类来控制WebView上内置的浏览器拥有的功能，代码如下
        WebSettings webSettings = wvAgreement.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);//JS交互
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webSettings.setBlockNetworkImage(false);//允许加载网络图片
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染优先级
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setDomStorageEnabled(true);//设置支持DOM storage API
        webSettings.setDatabaseEnabled(true);//启用数据库存储API
        webSettings.setSupportZoom(false);//设置支持缩放 false则不能放大缩小
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadsImagesAutomatically(true);//自动加载图片
        webSettings.setBuiltInZoomControls(false);//不使用内置缩放控件
        // Both checks set the mixed-content mode on the same settings. The second call runs last,
        // so MIXED_CONTENT_ALWAYS_ALLOW is the mode that stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvAgreement.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许混合内容
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    /**
     * Bound through ButterKnife to the back arrow; closing the screen returns to the caller.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
