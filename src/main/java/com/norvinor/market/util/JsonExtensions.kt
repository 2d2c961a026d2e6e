package com.norvinor.market.util

import com.norvinor.core.utils.JsonUtils

/** This object as JSON text, as JsonUtils.toJson writes it; null when it cannot be written. */
fun Any?.toJsonString(): String? = JsonUtils.toJson(this)
