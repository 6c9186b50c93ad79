/*
 * Signs the user in by phone number and SMS code. The get-code button posts the number to the code
 * endpoint. If the reply's data.is_user is 0, the returned token and phone are saved at once and
 * fetchVestStatus follows; otherwise a 60-second countdown locks the button. The login button
 * posts number and code to the quick-login endpoint and saves the token and phone before calling
 * fetchVestStatus. fetchVestStatus saves a status flag under the key "false", opens MainActivity
 * and finishes. The progressHud spinner is shown by quickLogin and dismissed by whichever callback
 * ends the chain.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.base.BaseActivity;
import zalnetra.geensl.jobsyeeur.http.HttpCallback;
import zalnetra.geensl.jobsyeeur.http.HttpClient;
import zalnetra.geensl.jobsyeeur.utils.IntentUtils;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;
import zalnetra.geensl.jobsyeeur.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press.
     */
    long lastBackPressTime = 0;
    @BindView(R.id.et_inputnumber)
    EditText etInputnumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_getverify)
    TextView btnGetverify;
    @BindView(R.id.login_agreement)
    TextView loginAgreement;
    @BindView(R.id.id_iv_select3)
    ImageView idIvSelect3;
    private Random random;
    private KProgressHUD progressHud;
    /**
     * Subscription of the running countdown; a new countdown overwrites it, and onDestroy disposes
     * it so ticks stop touching the TextView after the activity is gone.
     */
    private io.reactivex.disposables.Disposable disposable;
    /**
     * Token saved by an earlier sign-in, read from SpUtils when the screen is created.
     */
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Must run before any click can reach quickLogin, which calls progressHud.isShowing() with
        // no null check.
        initHelpers();
        setupInputWatchers();
        // Both fields take digits only; the second field holds the SMS code.
        etInputnumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        token = SpUtils.getString("token");
        // Flips the agreement checkbox from its layout default; if the layout leaves it
        // unselected, the screen opens with the agreement accepted.
        idIvSelect3.setSelected(!idIvSelect3.isSelected());

    }

    /**
     * Every edit in the field re-evaluates the login button once the text has changed; the other
     * two callbacks do nothing.
     */
    private void watchInput(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });
    }

    /**
     * 调用获取验证码接口
     */
    private void requestVerifyCode(final String phone) {
        //拼接数据
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userphone", phone);
            jsonObject.put("app_name", getString(R.string.app_name));
            jsonObject.put("terminal", "2");
            jsonObject.put("codeName", getString(R.string.app_name));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The callback has two outcomes: an immediate sign-in with the returned token, or a
        // message plus countdown when a code was sent.
        HttpClient.post("https://api.loanservice.example/v1/sms/getCode", jsonObject, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int errno, String errmsg) {
                ToastUtils.show(errmsg);
            }

            @Override
            public void onSuccess(int errno, JSONObject data) {
                // A missing "data" object or a non-integer is_user throws JSONException, which is
                // only printed, so neither the sign-in nor the countdown happens.
                try {
                    //获取data的值
                    JSONObject objectData = data.getJSONObject("data");
                    //判断data值中is_user的值
                    if (objectData.getInt("is_user") == 0) {
                        //将token信息保存
                        SpUtils.put("token", objectData.getString("token"));
                        // The phone is stored under the same key quickLogin uses, so both sign-in
                        // paths leave the same saved state.
                        SpUtils.put("phone", phone);
                        //进主页
                        fetchVestStatus();
                    } else {
                        //提示
                        ToastUtils.show("短信发送成功!");
                        //同时倒计时60s
                        startCountdown(btnGetverify);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * intervalRange(0, 61, 0, 1s) emits 0 through 60 one second apart, starting at once, so the
     * label counts from 重新获取(60) down to 重新获取(0) in 61 updates. doOnComplete then re-enables the
     * button and restores its label. Ticks are moved to the main thread because they change the
     * TextView.
     */
    private void startCountdown(final TextView textView) {
        //倒计时60s
        disposable = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Set on each tick, so the button stays disabled for the whole run and a
                        // second code request cannot start it again.
                        textView.setEnabled(false);

                        textView.setTextColor(getResources().getColor(R.color.color_999));
                        textView.setText("重新获取(" + (60 - aLong) + ")");

                    }
                })
                .doOnComplete(new io.reactivex.functions.Action() {
                    @Override
                    public void run() {
                        textView.setEnabled(true);
                        textView.setTextColor(getResources().getColor(R.color.color_black));
                        textView.setText("获取验证码");

                    }
                })
                .subscribe();
    }

    /**
     * 调用快捷登录接口
     */
    private void quickLogin(String userphone, String code) {
        // Shown only if not already up, so repeated login taps during a pending request do not
        // call show again.
        if (!progressHud.isShowing()) {
            progressHud.show();
        }
        // The code is not checked here; onViewClicked passes the trimmed field text, which may be
        // empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userphone", userphone);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post("https://api.loanservice.example/v1/quick/login", jsonObject, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int errno, String errmsg) {
                // On failure fetchVestStatus will not run, so the spinner has to be dismissed
                // here.
                ToastUtils.show(errmsg);
                if (progressHud.isShowing()) {
                    progressHud.dismiss();
                }

            }

            @Override
            public void onSuccess(int errno, JSONObject data) {
                // The progress indicator stays up here and is dismissed by fetchVestStatus once
                // that request finishes, or below when the response lacks the token.
                try {
                    //获取data的值
                    JSONObject objectData = data.getJSONObject("data");
                    //将token信息保存
                    SpUtils.put("token", objectData.getString("token"));
                    SpUtils.put("phone", userphone);

                    fetchVestStatus();
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (progressHud.isShowing()) {
                        progressHud.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Builds an indeterminate spinner that dims the screen behind it by half; it stays hidden
     * until quickLogin shows it.
     */
    private void initHelpers() {
        random = new Random();
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f);
    }

    private void setupInputWatchers() {
        watchInput(etInputnumber);
        watchInput(etPassword);
    }

    /**
     * The button is enabled only when both trimmed fields are non-empty; for example, "  " in the
     * code field keeps it disabled. The background is reset to the same drawable either way.
     */
    private void updateLoginButton() {
        btnLogin.setEnabled(etInputnumber.getText().toString().trim().length() > 0 && etPassword.getText().toString()
                .trim().length() > 0);
        btnLogin.setBackgroundResource(R.drawable.nologin_button);
    }

    /**
     * One handler for four views, chosen by id; LoginActivity_ViewBinding routes every click here.
     */
    @OnClick({R.id.btn_getverify, R.id.btn_login, R.id.login_agreement, R.id.id_iv_select3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_getverify:
                //获取验证码
                String phone = etInputnumber.getText().toString().trim();
                // Only emptiness is checked; the number has no length or format check before it is
                // sent.
                if (!TextUtils.isEmpty(phone)) {
                    requestVerifyCode(phone);
                } else {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_login:
                //真正的登录
                String userphone = etInputnumber.getText().toString().trim();
                String code = etPassword.getText().toString().trim();
                // The agreement choice lives in the ImageView's selected flag, and login is
                // blocked while that flag is cleared.
                if (!idIvSelect3.isSelected()){
                    showToast("请同意注册协议");
                }else {
                    //调用登录接口
                    quickLogin(userphone, code);
                }
                break;
            case R.id.login_agreement:
                // PrivacyActivity shows the "name" extra as its title.
                Intent intent = new Intent(LoginActivity.this,PrivacyActivity.class);
                intent.putExtra("name","相关协议");
                startActivity(intent);
                break;
            case R.id.id_iv_select3:
                //是否同意用户协议
                idIvSelect3.setSelected(!idIvSelect3.isSelected());
                break;
        }
    }

    /**
     * 获取马甲包状态并进入主页
     */
    private void fetchVestStatus() {
        com.meituan.android.walle.WalleChannelReader.getChannel(this);
        //拼接数据
        final JSONObject jsonObject = new JSONObject();
        try {
            // The request body is fixed and does not depend on the user or the channel.
            jsonObject.put("name", "给你钱");
            jsonObject.put("market", "vivo");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpClient.post("https://api.loanservice.example/v1/vest/getStatus", jsonObject, new HttpCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure(int errno, String errmsg) {
                ToastUtils.show(errmsg);
                if (progressHud.isShowing()) {
                    progressHud.dismiss();
                }
            }

            @Override
            public void onSuccess(int errno, JSONObject data) {
                try {
                    //获取data的值
                    JSONObject objectData = data.getJSONObject("data");
                    // The value status == 1 is stored under the key "false", which MainActivity
                    // reads as its audit mode to choose its tabs and pages.
                    SpUtils.put("false", objectData.getInt("status") == 1);
                    if (progressHud.isShowing()) {
                        progressHud.dismiss();
                    }
                    // The spinner is dismissed first, then MainActivity starts, RESULT_OK is set
                    // for a caller that started this screen for a result, and finish removes the
                    // login screen.
                    IntentUtils.startActivity(MainActivity.class);
                    setResult(RESULT_OK);
                    finish();
                } catch (JSONException e) {
                    // A malformed reply closes the spinner and leaves the user on this screen
                    // without a message.
                    e.printStackTrace();
                    if (progressHud.isShowing()) {
                        progressHud.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null until a countdown has been started.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        // Two presses within 2000 ms exit. Presses at 0 and 1500 ms close the screen; presses at 0
        // and 2500 ms show the hint again and restart the window. Because lastBackPressTime starts
        // at 0, the first press always shows the hint.
        if (secondTime - lastBackPressTime > 2000) {

            lastBackPressTime = secondTime;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();

        } else {
            super.onBackPressed();

        }
    }
}
