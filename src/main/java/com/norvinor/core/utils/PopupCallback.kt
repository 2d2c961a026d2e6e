package com.norvinor.core.utils

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Every XPopupCallback method gets an empty default, so implementers override only the callbacks
 * they need.
 */
interface PopupCallback : XPopupCallback {
    /**
     * 创建完成后调用
     *
     * @param popupView 弹窗显示视图
     */
    override fun onCreated(popupView: BasePopupView?) {}

    /**
     * 渐现动画开始前调用
     *
     * @param popupView 弹窗显示视图
     */
    override fun onShow(popupView: BasePopupView?) {}

    /**
     * 返回按钮点击事件调用
     *
     * @param popupView 弹窗显示视图
     * @return 返回是否拦截父视图事件
     */
    override fun onBackPressed(popupView: BasePopupView?): Boolean {
        // Returning false leaves the back-press event unintercepted.
        return false
    }

    /**
     * 渐隐动画结束后调用
     *
     * @param popupView 弹窗显示视图
     */
    override fun onDismiss(popupView: BasePopupView?) {}

    /**
     * 渐隐动画开始前调用
     *
     * @param popupView 弹窗显示视图
     */
    override fun beforeDismiss(popupView: BasePopupView?) {}
    override fun beforeShow(popupView: BasePopupView?) {}
    override fun onClickOutside(popupView: BasePopupView?) {}

    /**
     * 滚动时调用
     *
     * @param popupView       弹窗显示视图
     * @param value                     当前滚动距离
     * @param percent                   当前滚动距离百分比
     * @param isScrollUp                方向 上/下
     */
    override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, isScrollUp: Boolean) {}

    /**
     * 键盘高度改变时调用
     *
     * @param popupView 弹窗显示视图
     * @param height                    键盘高度
     */
    override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {}
}
