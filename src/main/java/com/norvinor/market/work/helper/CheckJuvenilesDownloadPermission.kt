/*
 * Decides whether a download must first pass NormalUtil.checkLoginForRealName, based on
 * needRealName, platform and classType, and passes nextDoing to that check as its callback. If a
 * check returns false, the function returns, and nextDoing is left to that check. If it returns
 * true, control falls through to later checks and finally to nextDoing.
 */
package com.norvinor.market.work.helper

import android.content.Context
import app.activities.AppSettings
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.util.android.NormalUtil

fun checkJuvenilesDownloadPermission(appModel: AppModel, context: Context, nextDoing: () -> Unit) {
    // needRealName 2 enforces the check whatever the setting. For example, with platform 2 the
    // check at the platform-2 branch runs, and if it returns true the later block is skipped
    // because needRealName is not 1.
    if (appModel.needRealName == 2) {
        if (appModel.platform == 1 && appModel.classType == 1) {
            if (!NormalUtil.checkLoginForRealName(context) { nextDoing() }) {
                return
            }
        }

        if (appModel.platform == 99 && appModel.classType == 1) {
            if(!NormalUtil.checkLoginForRealName(context) { nextDoing() }) {
                return
            }
        }


        if (appModel.platform ==2) {
            if (!NormalUtil.checkLoginForRealName(context) { nextDoing() }) {
                return
            }
        }
    }

    // This block matches only needRealName 1, so it never overlaps the block above.
    if (AppSettings.isLimitJuvenilesToDownloadStandAloneGame()) {
        if (appModel.needRealName == 1 && appModel.platform == 1 && appModel.classType == 1) {
            if (!NormalUtil.checkLoginForRealName(context) { nextDoing() }) {
                return
            }
        }

        if (appModel.needRealName == 1 && appModel.platform == 99 && appModel.classType == 1) {
            if(!NormalUtil.checkLoginForRealName(context) { nextDoing() }) {
                return
            }
        }

        if (appModel.needRealName == 1 && appModel.platform ==2 ) {
            if (!NormalUtil.checkLoginForRealName(context) { nextDoing() }) {
                return
            }
        }
    }

    nextDoing()
}
