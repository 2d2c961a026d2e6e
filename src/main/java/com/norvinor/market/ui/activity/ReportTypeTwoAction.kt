package com.norvinor.market.ui.activity

import com.norvinor.market.data.entity.TopicReportDetailEntity

/**
 * Zero-argument action that calls handleReport with type 2 and the id of the report captured at
 * construction.
 */
internal class ReportTypeTwoAction(
    private val activity: TopicDetailActivity,
    private val report: TopicReportDetailEntity
) : Function0<Unit> {
    override fun invoke() {
        activity.handleReport(2, report.id)
    }

}
