/*
 * Names the three layout shapes a divider can follow.
 */
package com.norvinor.core.widget.decoration

enum class DividerOrientation {
    VERTICAL, HORIZONTAL, GRID
}
