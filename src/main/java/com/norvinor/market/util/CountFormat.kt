package com.norvinor.market.util

/** This count shortened as StringUtil.formatCount does (units from 10000 up). */
fun Int.formatCount(): String = StringUtil.formatCount(this)
