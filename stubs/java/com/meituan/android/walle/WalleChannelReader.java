/**
 * Stand-in for Walle's WalleChannelReader. This build's packages carry no channel block, so
 * getChannel always answers null, as the real reader does for an unchanneled package.
 */
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
