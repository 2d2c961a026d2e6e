package com.norvinor.core.fragment

import android.view.Gravity
import android.view.ViewGroup

/**
 * A dialog that spans the screen's width at its bottom edge.
 */
abstract class GravityBottomDialogFragment : BaseDialogFragment() {

    override fun getHorizontalPadding(): Int = 0

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
