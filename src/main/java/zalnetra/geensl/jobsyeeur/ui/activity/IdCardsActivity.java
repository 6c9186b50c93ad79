/*
 * ID card entry screen: tapping the front image, then the back image, checks camera and storage
 * permissions and launches the IdCardActivity scanner for that side. Scan results come back in
 * onActivityResult, which fills the name and number or the validity period and shows the cropped
 * image. Once all three text fields hold more than one character, it enables the submit button.
 * The permission request code carries the side, so a granted request resumes the right scan.
 * Submitting opens ApplySuccessActivity and closes this screen.
 */
package zalnetra.geensl.jobsyeeur.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensetime.sample.common.idcard.IdCardActivity;

import java.util.ArrayList;
import java.util.List;

import zalnetra.geensl.jobsyeeur.R;
import zalnetra.geensl.jobsyeeur.base.BaseActivity;
import zalnetra.geensl.jobsyeeur.utils.SpUtils;
import zalnetra.geensl.jobsyeeur.utils.ToastUtils;

/**
 * 身份证录入页
 */
public class IdCardsActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_affirm)
    TextView tvAffirm;
    @BindView(R.id.ll_shoot_notice)
    LinearLayout llShootNotice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_id_name)
    TextView tvIdName;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.ll_id_name)
    LinearLayout llIdName;
    @BindView(R.id.ll_id_num)
    LinearLayout llIdNum;
    @BindView(R.id.ll_id_time)
    LinearLayout llIdTime;
    @BindView(R.id.ic_front)
    ImageView icFront;
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;
    /**
     * Set to 1 when the front image is tapped, before any permission or scan outcome; the back
     * image refuses to scan until then.
     */
    private int frontStep = 0;
    private int reverseStep = 0;
    private String token;
    /**
     * Front results (nation, address, name, number) and back results (authority, validity) are
     * copied here from the scanner's extras; only name, number and validity are displayed.
     */
    private String nation;
    private String address;
    private String idName;
    private String idNumber;
    private String authority;
    private String validTime;

    private TextView hintView = null;
    private List<String> uploadList = new ArrayList<>();
    /**
     * Cropped image paths in the order results arrive.
     */
    private List<String> imagePaths = new ArrayList<>();


    /**
     * Below Android M it starts the scan at once. On M and above it collects whichever of camera
     * and storage is not yet granted and requests only those, with whichSide as the request code;
     * if both are granted, it scans at once.
     */
    private void requestCardPermissions(int whichSide) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startIdCardScan(whichSide);
        } else {
            // Stays null when both permissions are already granted, which is the signal to skip
            // the request.
            List<String> permissions = null;
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions = new ArrayList<>();
                permissions.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (permissions == null) {
                    permissions = new ArrayList<>();
                }
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permissions != null) {
                String[] permissionArray = new String[permissions.size()];
                permissions.toArray(permissionArray);
                requestPermissions(permissionArray, whichSide);
            } else {
                startIdCardScan(whichSide);
            }
        }
    }

    /**
     * The request code is the side that asked; its scan starts once every permission is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // An empty grant array passes the loop above, so this check keeps the scan from starting
        // when the request returns no results.
        if (grantResults.length > 0) {
            startIdCardScan(requestCode);
        }
    }

    private void startIdCardScan(int whichSide) {
        Intent intent = new Intent(this, IdCardActivity.class);
        // whichSide selects the scanner's mode, side and required-field extras; only 0 and 1 are
        // passed from this class, and any other value adds none of these extras.
        switch (whichSide) {
            case 0://正面
                intent.putExtra("extra_scan_mode", 1);
                intent.putExtra("extra_scan_side", 1);
                intent.putExtra("extra_key_require", 63);
                break;
            case 1://反面
                intent.putExtra("extra_scan_mode", 1);
                intent.putExtra("extra_scan_side", 2);
                intent.putExtra("extra_key_require", 192);
                break;
            case 2://自动
                intent.putExtra("extra_scan_mode", 2);
                intent.putExtra("extra_scan_side", 0);
                intent.putExtra("extra_key_require", 255);
                break;
            case 3: //正面，只要姓名
                intent.putExtra("extra_scan_mode", 1);
                intent.putExtra("extra_scan_side", 1);
                intent.putExtra("extra_key_require", 33);
                intent.putExtra("extra_is_only_name", true);
                break;
        }
        // Every scan uses request code 2; onActivityResult returns early only for code 1.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            return;
        }
        // The scanner's result code picks the branch, and only RESULT_OK changes any state or
        // view.
        switch (resultCode) {
            case Activity.RESULT_OK:
                llShootNotice.setVisibility(View.GONE);
                // A result without a validity extra is handled as a front scan and any other as a
                // back scan, so the branch follows the returned data, not which image was tapped.
                if (TextUtils.isEmpty(data.getStringExtra("extra_timelimit"))) {
                    llIdName.setVisibility(View.VISIBLE);
                    llIdNum.setVisibility(View.VISIBLE);
                    nation = data.getStringExtra("extra_nation");
                    address = data.getStringExtra("extra_address");
                    idName = data.getStringExtra("extra_name");
                    idNumber = data.getStringExtra("extra_number");

                    tvIdName.setText(idName);
                    tvNum.setText(idNumber);

                    Bitmap bitmap = null;

                    // The path is added before the null check, so a result without a front image
                    // still appends a null entry.
                    imagePaths.add(data.getStringExtra("extra_front_result_image"));

                    if (data.getStringExtra("extra_front_result_image") != null) {
                        // Decoded at full size on the main thread and shown in the front image.
                        bitmap = BitmapFactory.decodeFile(data.getStringExtra("extra_front_result_image"));
                        icFront.setImageBitmap(bitmap);
                    }
                } else {
                    llIdTime.setVisibility(View.VISIBLE);
                    authority = data.getStringExtra("extra_authority");
                    validTime = data.getStringExtra("extra_timelimit");
                    tvTime.setText(validTime);

                    if (data.getStringExtra("extra_back_result_image") != null) {
                        Bitmap bitmap = BitmapFactory.decodeFile(data.getStringExtra("extra_back_result_image"));
                        ivReverse.setImageBitmap(bitmap);
                    }

                    imagePaths.add(data.getStringExtra("extra_back_result_image"));
                }

                // Submit is enabled only when number, validity and name each hold more than one
                // character. Nothing here disables it again, so a later scan cannot turn it back
                // off.
                if (tvNum.getText().toString().length() > 1 && tvTime.getText().toString().length() > 1 && tvIdName.getText().toString().length() > 1) {
                    tvBtn.setClickable(true);
                    tvBtn.setBackground(getResources().getDrawable(R.drawable.auditor_button));
                }
                return;
            case Activity.RESULT_CANCELED:
                ToastUtils.show(R.string.canceled);
                return;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 21:
            case 22:
                // other scan errors are ignored
                return;
            case 9:
                ToastUtils.show(R.string.timeout);
                return;
            case 20:
                ToastUtils.show(R.string.network_timeout);
                return;
            // Result codes not listed above are ignored as well.
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_cards);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        token = SpUtils.getString("token");
        // The title comes from the caller's name extra; a launch without it passes null to
        // setText.
        String name = intent.getStringExtra("name");
        tvName.setText(name);
        // Submit starts disabled with the inactive background; only a successful scan result in
        // onActivityResult enables it.
        tvBtn.setClickable(false);
        tvBtn.setBackground(getResources().getDrawable(R.drawable.audit_nobutton));
    }


    @OnClick({R.id.iv_back, R.id.ic_front, R.id.iv_reverse, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ic_front:
                // Setting this before the permission check means that a denied request or
                // cancelled front scan still unlocks the back image.
                frontStep = 1;
                requestCardPermissions(0);
                break;
            case R.id.iv_reverse:
                // The back scan is refused with a toast until the front image has been tapped
                // once.
                if (frontStep != 1) {
                    ToastUtils.show("请先进行身份证正面认证");
                } else {
                    reverseStep = 2;
                    requestCardPermissions(1);
                }
                break;
            case R.id.tv_btn://提交
                // Submit passes id "1" to ApplySuccessActivity and finishes, so pressing back from
                // there skips this screen.
                Intent intent = new Intent(IdCardsActivity.this, ApplySuccessActivity.class);
                intent.putExtra("id", "1");
                startActivity(intent);
                finish();
                break;
        }
    }

}
