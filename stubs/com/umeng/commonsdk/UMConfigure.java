// Stand-in for Umeng's common SDK (com.umeng.commonsdk), which no registry serves: nothing is recorded or sent.
package com.umeng.commonsdk;

import android.content.Context;
import com.umeng.socialize.utils.DeviceConfigInternal;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /** Keeps the application context, as the share stand-in reads it; no analytics are started. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        DeviceConfigInternal.context = context.getApplicationContext();
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
