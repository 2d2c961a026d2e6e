/*
 * A no-argument click action that opens the mission screen from the given activity.
 */
package com.norvinor.market.work.helper

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.norvinor.market.ui.activity.MissionActivity

/**
 * 金币不足：去做任务
 */
internal class GoToTaskAction(private val activity: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, MissionActivity::class.java))
    }
}
