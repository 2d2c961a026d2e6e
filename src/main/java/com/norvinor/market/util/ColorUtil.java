/*
 * Converts colors between RGB with 0–255 channels and an HSL form with hue in degrees and
 * saturation and lightness on a 0–255 scale, and mixes colors. averageThreeColors sends three
 * colors through rgbToHsl, combines their components with multiplyDivide, and converts back
 * through hslToRgb, which uses hueToChannel for each channel. blendColors and lerpArgb interpolate
 * ARGB channels.
 */
package com.norvinor.market.util;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;

import java.math.BigDecimal;

public class ColorUtil {


	/**
	 * Example: hue 0, saturation 255, lightness 127.5 gives q = 127.5 × 511 / 256 ≈ 254.5, raised
	 * to 255, and p = 0. Red reads hue 120 and gets q; green and blue get p, so the result is
	 * (255, 0, 0).
	 */
	public static RgbColor hslToRgb(HslColor hsl) {
		if (hsl == null) {
			return null;
		}
		float h = hsl.getHue();
		float l = hsl.getLightness();
		float s = hsl.getSaturation();
		float r, g, b;
		if (s == 0) {
			r = g = b = l;
		} else {
			float q = l < 128 ? l * (256 + s) / 256 : l + s - l * s / 256;
			if (q > 255) {
				q = Math.round(q);
			}
			if (q > 254) {
				q = 255;
			}
			float p = 2 * l - q;
			r = hueToChannel(p, q, h + 120);
			g = hueToChannel(p, q, h);
			b = hueToChannel(p, q, h - 120);
		}
		// Channels are clamped to 0–255 before rounding, so float overshoot cannot give
		// out-of-range components.
		if (r < 0) {
			r = 0;
		}
		if (r > 255) {
			r = 255;
		}

		if (g < 0) {
			g = 0;
		}
		if (g > 255) {
			g = 255;
		}

		if (b < 0) {
			b = 0;
		}
		if (b > 255) {
			b = 255;
		}
		return new RgbColor(Math.round(r), Math.round(g), Math.round(b));
	}

	/**
	 * RGB颜色值转换为HSL值
	 */
	public static HslColor rgbToHsl(RgbColor rgb) {
		if (rgb == null) {
			return null;
		}
		float r = rgb.red;
		float g = rgb.green;
		float b = rgb.blue;

		float min = Math.min(r, Math.min(b, g));
		float max = Math.max(r, Math.max(b, g));
		float delta = max - min;
		float sum = max + min;
		float l = sum / 2;
		float h;
		float s;
		if (delta == 0) {
			h = 0;
			s = 0;
		} else {
			// For (255, 0, 0): delta 255, l = 127.5, and s = 256 is clamped to 255. dg = db = 240
			// and red is the max, so h = 0.
			s = l < 128 ? (256 * delta / sum) : (256 * delta / (512 - max - min));
			float dr = (((max - r) * 360 / 6) + (delta * 360 / 2)) / delta;
			float dg = (((max - g) * 360 / 6) + (delta * 360 / 2)) / delta;
			float db = (((max - b) * 360 / 6) + (delta * 360 / 2)) / delta;
			if (r == max) {
				h = db - dg;
			} else if (g == max) {
				h = 120 + dr - db;
			} else if (b == max) {
				h = 240 + dg - dr;
			} else {
				h = 0;
			}
			if (h < 0) {
				h = h + 360;
			}
			if (h >= 360) {
				h = h - 360;
			}
			if (l >= 256) {
				l = 255;
			}
			if (s >= 256) {
				s = 255;
			}
		}
		return new HslColor(h, s, l);
	}

	/**
	 * Hue is wrapped only once, so inputs from -360 to 720 work, which covers the ±120 offsets.
	 * The value ramps from p to q over 0–60, holds q to 180, falls back to p by 240, then stays p.
	 */
	public static float hueToChannel(float p, float q, float h) {
		if (h < 0) {
			h = h + 360;
		}
		if (h >= 360) {
			h = h - 360;
		}
		if (h < 60) {
			return p + (q - p) * h / 60;
		} else if (h < 180) {
			return q;
		} else if (h < 240) {
			return p + (q - p) * (240 - h) / 60;
		} else {
			return p;
		}
	}

	/**
	 * The cast truncates toward zero, so alpha going from 0 to 255 at ratio 0.5 gives 127.
	 */
	public static int blendColors(@ColorInt int color1, @ColorInt int color2, @FloatRange(from = 0.0, to = 1.0) float ratio) {
		final float clampedRatio = MathUtils.clamp(ratio, 0F, 1F);

		final int a1 = Color.alpha(color1);
		int a = (int) ((Color.alpha(color2) - a1) * clampedRatio) + a1;
		final int r1 = Color.red(color1);
		int r = (int) ((Color.red(color2) - r1) * clampedRatio) + r1;
		final int g1 = Color.green(color1);
		int g = (int) ((Color.green(color2) - g1) * clampedRatio) + g1;
		final int b1 = Color.blue(color1);
		int b = (int) ((Color.blue(color2) - b1) * clampedRatio) + b1;

		return Color.argb(a, r, g, b);
	}

	/**
	 * Each HSL component of color is scaled as color × third / second, where second is (red1,
	 * green1, blue1) and third is (red2, green2, blue2). Every component of second must be
	 * nonzero, or divide throws ArithmeticException; a gray color has hue 0.
	 */
	public static int averageThreeColors(@ColorInt int color, int red1, int red2, int green1, int green2, int blue1, int blue2) {
		RgbColor rgbColor = new RgbColor();
		rgbColor.red = Color.red(color);
		rgbColor.green =Color.green(color);
		rgbColor.blue =Color.blue(color);

		HslColor hsl1 = ColorUtil.rgbToHsl(rgbColor);

		RgbColor rgbColor2 = new RgbColor();
		rgbColor2.red =red1;
		rgbColor2.green =green1;
		rgbColor2.blue =blue1;

		HslColor hsl2 = ColorUtil.rgbToHsl(rgbColor2);

		RgbColor rgbColor3 = new RgbColor();
		rgbColor3.red =red2;
		rgbColor3.green =green2;
		rgbColor3.blue =blue2;

		HslColor hsl3 = ColorUtil.rgbToHsl(rgbColor3);

		float h = multiplyDivide(hsl1.getHue(), hsl2.getHue(), hsl3.getHue()) % 360;
		float s = multiplyDivide(hsl1.getSaturation(), hsl2.getSaturation(), hsl3.getSaturation());
		float l = multiplyDivide(hsl1.getLightness(), hsl2.getLightness(), hsl3.getLightness());

		hsl1.setHue(h);
		hsl1.setSaturation(s);
		hsl1.setLightness(l);

		RgbColor rgb = ColorUtil.hslToRgb(hsl1);

		int r = rgb.red;
		int g = rgb.green;
		int b = rgb.blue;
		return Color.rgb(r, g, b);
	}

	/**
	 * new BigDecimal(float) keeps the float's exact binary value, and the quotient is rounded
	 * half-up to two decimals.
	 */
	private static float multiplyDivide(float f1, float f2, float f3) {
		BigDecimal b1 = new BigDecimal(f1);
		BigDecimal b2 = new BigDecimal(f2);
		BigDecimal b3 = b1.multiply(new BigDecimal(f3)).divide(b2, 2, BigDecimal.ROUND_HALF_UP);
		return b3.floatValue();
	}

	/**
	 * 按比例在两个ARGB颜色之间插值
	 */
	public static int lerpArgb(float fraction, int startValue, int endValue) {
		// Fraction 0 returns startValue and 1 returns endValue; for 0.5, alpha 0x00 to 0xFF gives
		// 0 + (int) 127.5 = 127.
		int startA = (startValue >> 24) & 0xff;
		int startR = (startValue >> 16) & 0xff;
		int startG = (startValue >> 8) & 0xff;
		int startB = startValue & 0xff;

		int endA = (endValue >> 24) & 0xff;
		int endR = (endValue >> 16) & 0xff;
		int endG = (endValue >> 8) & 0xff;
		int endB = endValue & 0xff;

		return  (startA + (int)(fraction * (endA - startA))) << 24 |
				(startR + (int)(fraction * (endR - startR))) << 16 |
				(startG + (int)(fraction * (endG - startG))) << 8 |
				(startB + (int)(fraction * (endB - startB)));
	}

	public static int adjustHsvColor(int initialColor) {

		float[] hsv = new float[3];
		Color.colorToHSV(initialColor,hsv);
		hsv[1] -= 0.1F;
		hsv[2] += 0.1F;

		int minContrastColor = Color.HSVToColor(hsv);

		return minContrastColor;
	}
}
