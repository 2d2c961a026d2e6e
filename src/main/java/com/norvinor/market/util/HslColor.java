package com.norvinor.market.util;

/**
 * An HSL color as ColorUtil converts it: hue in degrees, saturation and lightness on a 0–255 scale.
 */
public class HslColor {

	private float hue;
	private float saturation;
	private float lightness;

	public HslColor(float hue, float saturation, float lightness) {
		this.hue = hue;
		this.saturation = saturation;
		this.lightness = lightness;
	}

	public float getHue() {
		return hue;
	}

	public void setHue(float hue) {
		this.hue = hue;
	}

	public float getSaturation() {
		return saturation;
	}

	public void setSaturation(float saturation) {
		this.saturation = saturation;
	}

	public float getLightness() {
		return lightness;
	}

	public void setLightness(float lightness) {
		this.lightness = lightness;
	}
}
