package com.norvinor.core.utils

/*
 * ScreenUtils' pixel conversions as extensions on the value converted.
 */

fun Float.pxToDp(): Int = ScreenUtils.pxToDp(this)

fun Int.pxToDpFloat(): Float = ScreenUtils.pxToDpFloat(this)

fun Float.pxToSp(): Int = ScreenUtils.pxToSp(this)

fun Int.dpToPxInt(): Int = ScreenUtils.dpToPxInt(this)
