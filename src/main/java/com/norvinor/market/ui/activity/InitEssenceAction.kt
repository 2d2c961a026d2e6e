package com.norvinor.market.ui.activity

/**
 * Zero-argument action that calls the activity's handleFine with both arguments 0.
 */
internal class InitEssenceAction(
    private val activity: TopicDetailActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.handleFine(0, 0)
    }

}
