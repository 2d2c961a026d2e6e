package com.norvinor.market.util;

/**
 * An RGB color with 0–255 channels, as ColorUtil converts it.
 */
public class RgbColor {

	public int red;
	public int green;
	public int blue;

	public RgbColor() {
	}

	public RgbColor(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}
}
