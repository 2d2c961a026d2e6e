package com.norvinor.core.fragment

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

    override fun getHorizontalPadding(): Int = dialogMargin

    override fun onStart() {
        super.onStart()
        dimAmount?.let { dialog?.window?.setDimAmount(it) }
    }
}
