/*
 * Invokes the given start callback at once and returns its result.
 */
package com.norvinor.market.main.ui.game

internal fun notifyStart(onStart: () -> Unit) = onStart()
