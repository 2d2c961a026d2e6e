// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: no ad is ever shown, loads report no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    void setThemeStatus(int themeStatus);

    TTAdNative createAdNative(Context context);
}
