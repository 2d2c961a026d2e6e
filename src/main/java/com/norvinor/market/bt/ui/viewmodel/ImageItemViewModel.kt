/*
 * Backs one image in a preview screen. initData tags the image view with the item string as its
 * shared-element transition name, and a click calls the parent ImageViewModel's myFinishEvent.
 * Clicks under any other parent do nothing.
 */
package com.norvinor.market.bt.ui.viewmodel

import android.view.View
import androidx.core.view.ViewCompat
import app.binding.BindingAction
import app.binding.BindingCommand
import com.norvinor.gamebox.R
import com.norvinor.market.bt.mvvm.viewmodel.BaseItemViewModel

class ImageItemViewModel : BaseItemViewModel<String>() {

    var isTransitionSet = false

    private val previewCommand: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            viewModel?.let {
                if (it is ImageViewModel) {
                    it.myFinishEvent.call()
                }
            }
        }
    })

    override fun initData() {
        binding?.also {
            // The transition name must match the name used by the screen that launched this one,
            // so the image's own string is used as that name.
            ViewCompat.setTransitionName(it.root.findViewById<View>(R.id.iv_img),item)
        }

    }

    fun getPreviewCommand(): BindingCommand<Any> {
        return previewCommand
    }
}
