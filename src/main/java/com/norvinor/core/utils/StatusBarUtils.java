/*
 * Computes the status bar height in pixels. When BuildInfo reports SDK 28 or higher, or below 26,
 * it goes straight to StatusBarHeightFallback. In between, it asks the first provider whose
 * isSupported() is true, checked in a fixed order, and falls back if that gives 0.
 * getStatusBarHeightSafe only delegates.
 */
package com.norvinor.core.utils;

import android.content.Context;

import app.device.BuildInfo;
import app.platform.CutoutHeightProvider;
import app.platform.DisplayCutoutHeightProvider;
import app.platform.NotchHeightProvider;
import app.platform.RoundedCornerHeightProvider;
import app.platform.StatusBarHeightFallback;

public class StatusBarUtils {

    /**
     * 获取状态栏高度
     *
     * @param context Application content 即可
     * @return 状态栏高度，单位 px
     */
    public static int getStatusBarHeight(Context context) {
        int height = 0;
        BuildInfo.Companion buildInfo = BuildInfo.Companion;
        if(buildInfo.getInstance().getSdkInt("getRealStatusBarHeight1")>= 28 || buildInfo.getInstance().getSdkInt("getRealStatusBarHeight2") < 26){
            return StatusBarHeightFallback.getHeight(context);
        }
        // Only the first supported provider is consulted; later providers are not tried, even when
        // this one returns 0.
        if(NotchHeightProvider.isSupported()){
            height = NotchHeightProvider.getHeight(context);
        }else if(CutoutHeightProvider.isSupported()){
            height = CutoutHeightProvider.getHeight(context)[1];
        }else if(RoundedCornerHeightProvider.isSupported()){
            height = RoundedCornerHeightProvider.getHeight(context);
        }else if(DisplayCutoutHeightProvider.isSupported()){
           height = DisplayCutoutHeightProvider.getHeight(context);
        }

        // Covers both a provider returning 0 and no provider being supported.
        if(height == 0){
            height = StatusBarHeightFallback.getHeight(context);
        }

        return height;
    }

    /**
     * 获取状态栏高度
     *
     * @return 状态栏高度，单位 px
     */
    public static int getStatusBarHeightSafe(Context context) {
        return getStatusBarHeight(context);
    }
}
