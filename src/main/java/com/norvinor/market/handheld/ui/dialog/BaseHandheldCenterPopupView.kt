package com.norvinor.market.handheld.ui.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils

/**
 * The centre popup the app's dialogs build on. Subclasses bind their views in initViews, which
 * runs when the popup is created. Unless the XPopup builder sets a size, the width and height are
 * the given fractions of the app's size (a null fraction leaves XPopup's own size).
 */
open class BaseHandheldCenterPopupView(context: Context) : CenterPopupView(context) {

    open fun initViews() {}

    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    open fun getMaxWidthRatio(): Float = 0.8f

    open fun getPopupWidthRatio(): Float? = null

    open fun getMaxHeightRatio(): Float? = null

    open fun getPopupHeightRatio(): Float? = null

    override fun getMaxWidth(): Int {
        if ((popupInfo?.maxWidth ?: 0) != 0) return super.getMaxWidth()
        return (XPopupUtils.getAppWidth(context) * getMaxWidthRatio()).toInt()
    }

    override fun getPopupWidth(): Int {
        val ratio = getPopupWidthRatio()
        if ((popupInfo?.popupWidth ?: 0) != 0 || ratio == null) return super.getPopupWidth()
        return (XPopupUtils.getAppWidth(context) * ratio).toInt()
    }

    override fun getPopupHeight(): Int {
        val ratio = getPopupHeightRatio()
        if ((popupInfo?.popupHeight ?: 0) != 0 || ratio == null) return super.getPopupHeight()
        return (XPopupUtils.getAppHeight(context) * ratio).toInt()
    }

    override fun getMaxHeight(): Int {
        val ratio = getMaxHeightRatio()
        if ((popupInfo?.maxHeight ?: 0) != 0 || ratio == null) return super.getMaxHeight()
        return (XPopupUtils.getAppHeight(context) * ratio).toInt()
    }
}
