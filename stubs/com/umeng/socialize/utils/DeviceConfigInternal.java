// Stand-in for Umeng share (com.umeng.socialize), which no registry serves: nothing is shared or signed in; listeners hear cancel/error.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfigInternal {
    /** The application context, set by UMConfigure.init and UMShareAPI.get. */
    public static Context context;
}
