// Stand-in for the Douyin channel reader (com.bytedance.hume.readapk), which no registry serves: the apk carries no Hume channel.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    /** No channel is written into this apk, so there is none to read. */
    public static String getChannel(Context context) {
        return null;
    }

    public static String getVersion() {
        return "1.0";
    }
}
