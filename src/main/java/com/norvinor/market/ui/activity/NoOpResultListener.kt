/*
 * Implements TopicAdapter.TopicSupporter with a startForResult that ignores every intent and
 * request code.
 */
package com.norvinor.market.ui.activity

import android.content.Intent
import com.norvinor.market.ui.adapter.TopicAdapter

/**
 * 忽略跳转请求
 */
internal class NoOpResultListener : TopicAdapter.TopicSupporter {
    override fun startForResult(intent: Intent, requestCode: Int) {}
}
