package com.norvinor.market.service

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.AccessibilityServiceInfo
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo

/**
 * Auto install (省心安装): once the user turns this service on in the system's accessibility
 * settings (the download settings screen sends them there), it presses the confirm buttons of the
 * system package installer, so a downloaded game installs without taps. Windows of other apps are
 * left alone.
 */
class MyAccessibilityService : AccessibilityService() {

    override fun onServiceConnected() {
        super.onServiceConnected()
        serviceInfo = AccessibilityServiceInfo().apply {
            eventTypes = AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED or
                    AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED
            feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC
            notificationTimeout = 100
        }
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        val packageName = event?.packageName?.toString() ?: return
        if (!packageName.contains("packageinstaller")) {
            return
        }
        val root = rootInActiveWindow ?: return
        // One press per event: the installer's next page raises a new event.
        for (text in BUTTON_TEXTS) {
            val button = root.findAccessibilityNodeInfosByText(text).firstOrNull {
                it.text?.toString() == text && it.isEnabled && it.isClickable
            }
            if (button != null) {
                button.performAction(AccessibilityNodeInfo.ACTION_CLICK)
                return
            }
        }
    }

    override fun onInterrupt() {}

    companion object {
        /** The installer's confirm buttons, in the order its pages show them. */
        private val BUTTON_TEXTS = arrayOf("继续安装", "下一步", "安装", "完成")
    }
}
