/*
 * Opens a title-bar container screen that hosts the home comment list fragment; startActivity
 * launches it from any Context with a plain explicit Intent.
 */
package com.norvinor.market.main.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norvinor.core.kotlin.addFragmentByClassName
import com.norvinor.market.databinding.ActivityContainerWithTitleBarBinding
import com.norvinor.market.main.ui.home.HomeCommentFragment
import com.norvinor.market.util.ui.activity.BaseBindingActivity
import ui.titlebar.TitleBarHelper

class CommentWallActivity : BaseBindingActivity<ActivityContainerWithTitleBarBinding>() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, CommentWallActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TitleBarHelper(this).updateTitle("安利墙", true)
        // The lambda builds the HomeCommentFragment handed to addFragmentByClassName, targeting
        // the binding's content container id.
        addFragmentByClassName(
            mBinding.content.id
        ) { HomeCommentFragment.newInstance() }
    }

}
