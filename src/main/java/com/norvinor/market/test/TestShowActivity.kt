/*
 * Shows, under a title bar reading BUG, the value stored under requestRecommendListlist in the
 * default key-value store, prefixed with "list " and followed by a blank line.
 */
package com.norvinor.market.test

import android.os.Bundle
import com.norvinor.core.utils.KeyValueManagers
import com.norvinor.market.databinding.TestActivityMain1Binding
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import ui.titlebar.TitleBarHelper

internal class TestShowActivity : BaseBindingActivity<TestActivityMain1Binding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val titleBar = TitleBarHelper(this)
        titleBar.setTitle("BUG")
        titleBar.legacyNoOp()

        val mStringBuilder = StringBuffer()

        mStringBuilder.append("list ").append(KeyValueManagers.getDefaultManager().getString("requestRecommendListlist"))
            .append("\n\n")

        // The text is set only in onCreate, so a later change to the stored value appears only
        // after the activity is created again.
        mBinding!!.tint.text = mStringBuilder.toString()
    }
}
