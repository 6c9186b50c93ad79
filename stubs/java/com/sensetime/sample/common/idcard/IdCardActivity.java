/**
 * Stand-in for the SenseTime sample's IdCardActivity (ID card camera scanner). There is no camera
 * or scanning engine here, so it is a device stand-in: it reports RESULT_CANCELED and finishes at
 * once, like a user backing out of the scan.
 */
package com.sensetime.sample.common.idcard;

import android.app.Activity;
import android.os.Bundle;

public class IdCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
