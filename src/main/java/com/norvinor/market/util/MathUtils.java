/*
 * Clamps a float into [min, max], so clamp(5, 0, 3) returns 3.
 */
package com.norvinor.market.util;

public class MathUtils {
    public static float clamp(float f, float min, float max) {
        return (f < min) ? min : ((f > max) ? max : f);
    }
}
