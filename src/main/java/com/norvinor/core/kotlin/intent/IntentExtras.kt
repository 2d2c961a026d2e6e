package com.norvinor.core.kotlin.intent

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * 以键值对放入参数，值的类型须是Bundle能放的类型，否则抛出IllegalArgumentException
 */
fun Bundle.addExtra(vararg pairs: Pair<String, Any?>): Bundle {
    putAll(bundleOf(*pairs))
    return this
}

/**
 * 以键值对放入Intent的参数
 */
fun Intent.addExtra(vararg pairs: Pair<String, Any?>): Intent {
    putExtras(bundleOf(*pairs))
    return this
}

/**
 * 读取Intent中的参数，不存在或类型不符时为null
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
inline fun <reified T> Intent.get(key: String): T? = extras?.get(key) as? T
