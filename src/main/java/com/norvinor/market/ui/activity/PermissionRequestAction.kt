/*
 * Creates the activity's PermissionHelper on the first invoke, stores it on the activity, and asks
 * it to request permissions; later calls reuse the stored helper.
 */
package com.norvinor.market.ui.activity

import permission.PermissionHelper

/**
 * 权限请求动作
 * 
 * 按需创建权限辅助对象并发起权限请求
 */
internal class PermissionRequestAction(
    private val activity: ChatDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        if (activity.permissionHelper == null) {
            activity.permissionHelper = PermissionHelper(activity, activity)
        }
        activity.permissionHelper!!.requestPermissions()
    }
}
