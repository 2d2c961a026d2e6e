package com.norvinor.core.kotlin

import android.view.View

/**
 * 设置View可见，可传入null
 */
fun setVisible(view: View?) = view.setVisible()

/**
 * 设置View不可见且不占用布局空间，可传入null
 */
fun setGone(view: View?) = view.setGone()
