package com.norvinor.core.fragment

import android.view.Gravity
import android.view.ViewGroup
import com.norvinor.core.utils.ScreenUtils

/**
 * A dialog centred on the screen, kept clear of the sides by the column-based dialogMargin.
 */
abstract class GravityCenterDialogFragment : BaseDialogFragment() {

    /**
     * Dimming behind the dialog; null keeps the theme's. Set before the window shows, it is applied
     * in onStart.
     */
    var dimAmount: Float? = null
        set(value) {
            field = value
            if (value != null) dialog?.window?.setDimAmount(value)
        }

    /** Share of the screen width the dialog takes (e.g. 0.8f); null keeps the column-based margin. */
    private var widthRatio: Float? = null

    fun setWidthRatio(ratio: Float) {
        widthRatio = ratio
        refreshHorizontalPadding()
    }

    override fun getHorizontalPadding(): Int =
        widthRatio?.let { (ScreenUtils.getScreenWidth() * (1 - it) / 2).toInt() } ?: dialogMargin

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dimAmount?.let { dialog?.window?.setDimAmount(it) }
    }
}
