/*
 * Shows the personal information collection checklist screen. Tapping the contentView logs device
 * details: display height from resource display metrics, screen height from ScreenUtils, the
 * device model from BuildInfo, an EventTracker count for arguments 1 and 7, and the Android
 * release string.
 */
package com.norvinor.market.test

import android.os.Build
import android.os.Bundle
import android.view.View
import com.norvinor.core.utils.AppLogger
import com.norvinor.core.utils.ScreenUtils
import com.norvinor.gamebox.R
import com.norvinor.market.databinding.ActivityPersonalInformationCollectionChecklistBinding
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import app.device.BuildInfo
import analytics.EventTracker
import ui.titlebar.TitleBarHelper

class TestOperationInfoActivity:BaseBindingActivity<ActivityPersonalInformationCollectionChecklistBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("个人信息采集清单", false)
        findViewById<View>(R.id.contentView).setOnClickListener {
            val dm=mBaseActivity.resources.displayMetrics
            AppLogger.info(" dm.heightPixels=${dm.heightPixels}")
            // Both interpolations call the same no-argument ScreenUtils.getScreenHeight(), so this
            // line logs one value twice under two labels.
            AppLogger.info("aiwu.getScreenHeight=${ScreenUtils.getScreenHeight()}  ScreenUtils.getScreenHeight(mContext)= ${ScreenUtils.getScreenHeight()}")
            AppLogger.info("BuildUtils().instance.buildMODEL=${BuildInfo.getInstance().model}")
            // The count passed to the log is read on each tap, so repeated taps show its current
            // value.
            AppLogger.info("TestOperationInfoActivity count=${EventTracker.getCount(1, 7)}  Build.VERSION.RELEASE=${Build.VERSION.RELEASE}")
        }
    }
}
