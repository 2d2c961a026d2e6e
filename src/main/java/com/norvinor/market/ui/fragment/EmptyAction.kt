/*
 * A shared lambda that takes no arguments and does nothing.
 */
package com.norvinor.market.ui.fragment

internal val EmptyAction = {}
