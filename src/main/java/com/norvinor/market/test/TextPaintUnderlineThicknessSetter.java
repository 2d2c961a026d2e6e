/*
 * Writes the given thickness straight into the paint's underlineThickness field; paint must be
 * non-null.
 */
package com.norvinor.market.test;

import android.text.TextPaint;

public final class TextPaintUnderlineThicknessSetter {

    public static void setUnderlineThickness(TextPaint paint, float thickness) {
        paint.underlineThickness = thickness;
    }
}
