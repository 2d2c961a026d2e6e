package com.norvinor.market.event

/**
 * An app event: the action code and its text (a package name for package events).
 */
data class EventEntity(val action: Int, val data: String?)
