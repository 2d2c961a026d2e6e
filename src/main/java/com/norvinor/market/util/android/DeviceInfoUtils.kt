package com.norvinor.market.util.android

import android.content.Context
import android.os.Build
import app.storage.AppFileUtils

/**
 * 反馈、申诉时附在内容前的设备信息
 */
object DeviceInfoUtils {

    /** 一行：品牌 型号、安卓版本(API)、应用版本 */
    @JvmStatic
    fun getDeviceInfo(context: Context): String {
        return "设备:${Build.BRAND} ${Build.MODEL}，" +
                "系统:Android ${Build.VERSION.RELEASE}(${Build.VERSION.SDK_INT})，" +
                "版本:${AppFileUtils.getVersionName(context)}"
    }
}
