package com.norvinor.market.handheld.ui.feedback

/**
 *  反馈种类
 */
data class FeedbackBean(
    val title: String,
    val hasContent: Boolean,
    val hasUpdateContent: Boolean,
    val hasContactCustomerService: Boolean,
)
