/*
 * Counts the voting time down once per second, writing the remaining hours, minutes and seconds to
 * the header through the given format, and calls initVotingView when the time runs out.
 */
package com.norvinor.market.ui.activity

import android.os.CountDownTimer

class VotingCountdownTimer(
    millisInFuture: Long,
    private val activity: TopicDetailActivity,
    private val format: String
) : CountDownTimer(
    millisInFuture, 1000
) {
    override fun onTick(time: Long) {
        var time1: Long = time
        // Example: 3,725,000 ms gives hour 1, leaving 125,000 ms, then minute 2 and second 5;
        // hours are not capped at 24.
        val hour = time1 / 1000 / 60 / 60
        time1 -= hour * 1000 * 60 * 60
        val minute = time1 / 1000 / 60
        time1 -= minute * 1000 * 60
        val second = time1 / 1000
        activity.headerBinding.votingRemainTimeHourView.text = format.format(hour)
        activity.headerBinding.VotingRemainTimeMinuteView.text = format.format(minute)
        activity.headerBinding.VotingRemainTimeSecondView.text = format.format(second)
    }

    override fun onFinish() {
        activity.initVotingView()
    }

}
