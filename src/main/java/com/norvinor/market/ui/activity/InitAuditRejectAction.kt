package com.norvinor.market.ui.activity

/**
 * Zero-argument action that calls handleAdoptStatus with false and the activity's topicId as read
 * at invoke time.
 */
internal class InitAuditRejectAction(
    private val activity: TopicDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.handleAdoptStatus(false, activity.topicId)
    }

}
