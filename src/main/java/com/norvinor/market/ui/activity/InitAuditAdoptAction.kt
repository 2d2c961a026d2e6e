package com.norvinor.market.ui.activity

/**
 * Zero-argument action that calls handleAdoptStatus with true and the activity's topicId as read
 * at invoke time.
 */
internal class InitAuditAdoptAction(
    private val activity: TopicDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.handleAdoptStatus(true, activity.topicId)
    }
}
