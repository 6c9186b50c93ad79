/*
 * Collects an applicant's basic details and opens the identity step once every field is filled.
 * Six fields use single-choice pickers built from fixed option lists, and the city field uses a
 * three-level province, city and area picker. The city picker's data is read from the asset
 * province.json, parsed into JsonBean objects and flattened into three nested lists that share the
 * same province and city indices. A Handler on the main thread receives the load messages, and can
 * also start the load on a background thread. Submitting checks the picked texts and the typed
 * amount in a fixed order before starting IdCardsActivity.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.base.BaseActivity;
import zalnetra.geensl.jobsyeeur.bean.JsonBean;
import zalnetra.geensl.jobsyeeur.utils.AssetReader;
import zalnetra.geensl.jobsyeeur.utils.ToastUtils;

import org.json.JSONArray;

/**
 * 信息填写
 */
public class AuditBasicActivity extends BaseActivity {
    /**
     * Shows the title passed in the "name" extra. It is set in onCreate after ButterKnife.bind has
     * filled these fields.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * The typed amount. Submit only checks that it is not empty, with no numeric or range check.
     */
    @BindView(R.id.et_money)
    EditText etMoney;
    /**
     * Receives the "province-city-area" text from the address picker. Empty text or the literal
     * "请选择" counts as unfilled when the form is submitted.
     */
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_livetime)
    TextView tvLivetime;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_monthMoney)
    TextView tvMonthMoney;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_security)
    TextView tvSecurity;
    @BindView(R.id.tv_reserved)
    TextView tvReserved;

    /**
     * Created only when MSG_LOAD_DATA arrives. The null check there lets at most one load thread
     * start for each activity instance.
     */
    private Thread loadThread;

    // 地址选取
    private List<JsonBean> provinces = new ArrayList<JsonBean>();
    /**
     * The outer index matches the province's position in provinces, and each inner list holds that
     * province's city names.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<ArrayList<String>>();
    /**
     * Indexed [province][city] to a list of area names. It must stay aligned with provinces and
     * cityNames, because the picker uses one set of indices across all three lists.
     */
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<ArrayList<ArrayList<String>>>();
    /**
     * Set to true by MSG_LOAD_SUCCESS on the main thread.
     */
    private boolean dataLoaded = false;

    // 职业选取
    private ArrayList<String> professionOptions = new ArrayList<>(Arrays.asList("上班族", "公务员", "自由职业者", "个体户", "企业法人"));

    // 收入形式选取
    private ArrayList<String> incomeOptions = new ArrayList<>(Arrays.asList("打卡工资", "个人转账", "现金发放"));

    // 月收入选取
    private ArrayList<String> monthMoneyOptions = new ArrayList<>(Arrays.asList("2千以下", "2千-5千", "5千-8千", "8千-1万", "1万以上"));

    // 社保情况选取
    private ArrayList<String> securityOptions = new ArrayList<>(Arrays.asList("无本地社保", "最近连续缴纳小于6个月", "最新联系缴纳大于等于6个月"));

    // 公积金选取
    private ArrayList<String> reservedOptions = new ArrayList<>(Arrays.asList("无本地公积金", "3个月以下", "连续6个月", "连续9个月", "1年以上"));

    // 居住时间选取
    private ArrayList<String> livetimeOptions = new ArrayList<>(Arrays.asList("半年内", "超半年"));

    /**
     * 创建并初始化单项选择器
     */
    private cn.qqtheme.framework.picker.OptionPicker createPicker(List<String> options) {
        // Builds a new picker on every call, so each tap gets fresh listener state. The caller
        // attaches the pick listener and shows it.
        cn.qqtheme.framework.picker.OptionPicker pvOptions = new cn.qqtheme.framework.picker.OptionPicker(AuditBasicActivity.this, options);
        pvOptions.setCycleDisable(true);
        pvOptions.setTopLineColor(0xFFEEEEEE);
        pvOptions.setUseWeight(false);
        pvOptions.setTopHeight(40);
        pvOptions.setSubmitText("确定");
        pvOptions.setSubmitTextColor(getResources().getColor(R.color.color_black));
        pvOptions.setTitleTextColor(getResources().getColor(R.color.home_selectorbg));
        pvOptions.setTextSize(17);
        pvOptions.setSubmitTextSize(17);
        pvOptions.setTextColor(getResources().getColor(R.color.color_333));
        // Keeps the picker open when the user touches outside it, so a choice is made or cancelled
        // only through its own controls.
        pvOptions.setCanceledOnTouchOutside(false);
        return pvOptions;
    }

    /**
     * 从文件中读取地址
     */
    private void loadCityData() {
        // Reads the whole asset into one string. The work runs on whichever thread calls this
        // method: the main thread from onCreate, or loadThread from MSG_LOAD_DATA.
        String json = new AssetReader().read(this, "province.json");// 获取assets目录下地址文件json

        // If the JSON is malformed, this holds only the provinces parsed before the error,
        // possibly none, and MSG_LOAD_FAILED has already been posted.
        ArrayList<JsonBean> jsonBean = parseProvinces(json); // 用Gson 转成实体

        // 添加省份数据
        provinces = jsonBean;

        // Each province adds exactly one city list and one list of area lists, which keeps index i
        // aligned across all three collections. For example, a province with 2 cities of 3 areas
        // each adds a 2-name list to cityNames and a list of two 3-name lists to areaNames.
        for (int i = 0; i < jsonBean.size(); i++) {// 遍历省份
            ArrayList<String> cityList = new ArrayList<>();// 该省的城市列表（第二级）
            ArrayList<ArrayList<String>> area_AreaList = new ArrayList<>();// 该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {// 遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);// 添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();// 该城市的所有地区列表

                // Each city gets its own new list holding its area names.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                area_AreaList.add(city_AreaList);// 添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            cityNames.add(cityList);

            /**
             * 添加地区数据
             */
            areaNames.add(area_AreaList);
        }

        // Posted after the lists are filled. The handler delivers it on the main thread, where it
        // sets dataLoaded.
        handler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Message codes that the handler below switches on.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Created with the no-argument constructor while the activity is being built on the main
     * thread, so handleMessage runs on the main thread even when loadThread posts. The annotation
     * silences the lint warning about an inner Handler holding the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // Repeated MSG_LOAD_DATA messages start no second thread once loadThread
                    // exists.
                    if (loadThread == null) {
                        loadThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                loadCityData();
                            }
                        });
                        loadThread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    dataLoaded = true;
                    break;

                // Failure is received but changes no state.
                case MSG_LOAD_FAILED:
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 显示位置选取器
     */
    private void showAddressPicker() {
        // A new picker is built on each tap. Its listener gets one index per level, chosen from
        // the lists passed to setPicker below.
        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The levels are joined with "-", and an empty level yields an empty segment. For
                // example, indices 0,1,2 give provinces[0] + "-" + cityNames[0][1] + "-" +
                // areaNames[0][1][2]. A province with no cities gives "name--", and with no
                // provinces at all the result is "--".
                String tx = (provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "")
                        + "-" + ((cityNames.size() > 0 && cityNames.get(options1).size() > 0) ?
                        cityNames.get(options1).get(options2) : "") + "-"
                        + ((cityNames.size() > 0 && areaNames.get(options1).size() > 0 && areaNames.get(options1).get(options2).size() > 0) ?
                        areaNames.get(options1).get(options2).get(options3) : "");

                tvAddress.setText(tx);
            }
        }).setTitleText("所在城市")
                .setDividerColor(getResources().getColor(R.color.home_selectorbg))
                .setTextColorCenter(getResources().getColor(R.color.home_selectorbg))
                .setContentTextSize(15)
                .setSubmitColor(getResources().getColor(R.color.home_selectorbg))
                .setTitleColor(getResources().getColor(R.color.home_selectorbg))
                .setBgColor(0xFFFFFFFF)
                .build();

        // The three lists must be index-aligned. If loading failed they may be empty or partial.
        pvOptions.setPicker(provinces, cityNames, areaNames);
        pvOptions.show();
    }

    /**
     * 提交表单检测
     */
    private void checkFormAndSubmit() {
        // 位置
        if (TextUtils.isEmpty(tvAddress.getText().toString()) || "请选择".equals(tvAddress.getText().toString())) {
            // The checks run top to bottom and return at the first field that is empty or still
            // "请选择". Only one toast shows per tap, and the order decides which message the user
            // sees first.
            ToastUtils.show("请选择所在城市");
            return;
        }

        // 居住时间
        if (TextUtils.isEmpty(tvLivetime.getText().toString()) || "请选择".equals(tvLivetime.getText().toString())) {
            ToastUtils.show("请选择居住时间");
            return;
        }

        // 职业
        if (TextUtils.isEmpty(tvProfession.getText().toString()) || "请选择".equals(tvProfession.getText().toString())) {
            ToastUtils.show("请选择职位工作");
            return;
        }

        // 月收入
        if (TextUtils.isEmpty(tvMonthMoney.getText().toString()) || "请选择".equals(tvMonthMoney.getText().toString())) {
            ToastUtils.show("请选择工资金额");
            return;
        }

        // 发放形式
        if (TextUtils.isEmpty(tvIncome.getText().toString()) || "请选择".equals(tvIncome.getText().toString())) {
            ToastUtils.show("请选择发放形式");
            return;
        }

        // 社保情况
        if (TextUtils.isEmpty(tvSecurity.getText().toString()) || "请选择".equals(tvSecurity.getText().toString())) {
            ToastUtils.show("请选择社保");
            return;
        }

        // 公积金
        if (TextUtils.isEmpty(tvReserved.getText().toString()) || "请选择".equals(tvReserved.getText().toString())) {
            ToastUtils.show("请选择公积金");
            return;
        }

        // 金额
        if (TextUtils.isEmpty(etMoney.getText().toString())) {
            ToastUtils.show("请输入金额");
            return;
        }

        // Reached only after all eight checks pass. The intent carries only a "name" extra holding
        // the next screen's title, not the values entered here.
        Intent intent = new Intent(this , IdCardsActivity.class);
        intent.putExtra("name" , "身份认证");
        startActivity(intent);
    }

    /**
     * 解析省市区地址
     */
    public ArrayList<JsonBean> parseProvinces(String result) {
        // Each array element is turned back into JSON text and mapped by Gson onto JsonBean. Any
        // exception is caught, including a null from optJSONObject for a non-object element. In
        // that case the list keeps the entries parsed so far and a failure message is posted.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_basic);

        ButterKnife.bind(this);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        tvName.setText(name);

        // The load runs synchronously on the main thread here, so the address picker has its lists
        // once onCreate returns.
        loadCityData();
    }

    /**
     * Every listed id is routed here through the binding class's debounced listeners. The switch
     * picks the action by the clicked view's id.
     */
    @OnClick({R.id.iv_back, R.id.ll_address, R.id.ll_livetime, R.id.ll_profession, R.id.ll_monthMoney, R.id.ll_incom, R.id.ll_security, R.id.ll_reserved, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Each picker case writes the chosen text into its own TextView, and checkFormAndSubmit
        // later reads exactly those views.
        cn.qqtheme.framework.picker.OptionPicker pvOptions;

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_address:// 所在城市
                showAddressPicker();
                break;

            case R.id.ll_livetime:// 居住时间
                pvOptions = createPicker(livetimeOptions);
                pvOptions.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int options1, String text) {
                        tvLivetime.setText(text);
                    }
                });
                pvOptions.show();
                break;

            case R.id.ll_profession:// 职业/工作
                pvOptions = createPicker(professionOptions);
                pvOptions.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int options1, String text) {
                        tvProfession.setText(text);
                    }
                });
                pvOptions.show();
                break;

            case R.id.ll_monthMoney:// 月收入
                pvOptions = createPicker(monthMoneyOptions);
                pvOptions.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int options1, String text) {
                        tvMonthMoney.setText(text);
                    }
                });
                pvOptions.show();
                break;

            case R.id.ll_incom:// 发放形式
                pvOptions = createPicker(incomeOptions);
                pvOptions.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int options1, String text) {
                        tvIncome.setText(text);
                    }
                });
                pvOptions.show();
                break;

            case R.id.ll_security:// 社保情况
                pvOptions = createPicker(securityOptions);
                pvOptions.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int options1, String text) {
                        tvSecurity.setText(text);
                    }
                });
                pvOptions.show();
                break;

            case R.id.ll_reserved:// 公积金
                pvOptions = createPicker(reservedOptions);
                pvOptions.setOnOptionPickListener(new cn.qqtheme.framework.picker.OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int options1, String text) {
                        tvReserved.setText(text);
                    }
                });
                pvOptions.show();
                break;

            // Validation and navigation happen only here, not when a picker value changes.
            case R.id.tv_submit:
                checkFormAndSubmit();
                break;


        }
    }
}
