/*
 * Writes the given color straight into the paint's underlineColor field; paint must be non-null.
 */
package com.norvinor.market.test;

import android.text.TextPaint;

public final class TextPaintUnderlineColorSetter {

    public static void setUnderlineColor(TextPaint paint, int color) {
        paint.underlineColor = color;
    }
}
