// Stand-in for Baidu analytics (com.baidu.mobstat), which no registry serves: nothing is recorded.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    /** No analytics service registers this device, so it has no id there. */
    public static String getTestDeviceId(Context context) {
        return "";
    }

    public static void setAuthorizedState(Context context, boolean authorized) {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannelWithCode) {
    }

    public static void start(Context context) {
    }
}
