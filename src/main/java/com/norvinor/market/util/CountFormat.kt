package com.norvinor.market.util

/** This count shortened as StringUtil2.formatCount does (units from 10000 up). */
fun Int.formatCount(): String = StringUtil2.formatCount(this)
