package com.norvinor.market.ext

/**
 * Ordinals follow declaration order, so reordering changes their values.
 */
enum class RippleType {
    // 无任何水波纹效果
    NONE,

    // 矩形效果
    RECTANGLE,

    // 规则圆形效果
    OVAL,

    EDGE
}
