/*
 * Holds four offsets, each clamped to -1..1 by its setter, and adds them to an HsbColor through
 * that color's setters, so hue wraps around while saturation, brightness and alpha stop at 0 and
 * 1.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * HSB-based change of colors to create a color offset.
 */
public final class HsbOffset {
	
	public static final ObjectSerializer SERIALIZER = new HsbOffsetSerializer();
	
	/**
	 * Fields are package-visible so HsbOffsetSerializer can write them directly.
	 */
	float hueOffset; // range: -1...1
	float saturationOffset; // range: -1...1
	float brightnessOffset; // range: -1...1
	float alphaOffset; // range: -1...1
	
	public HsbOffset() {
		// The default offsets are all 0, so the alpha is left as it is.
		this(0.0f, 0.0f, 0.0f);
	}
	
	public HsbOffset(float hueOffset, float saturationOffset, float brightnessOffset) {
		this(hueOffset, saturationOffset, brightnessOffset, 0.0f);
	}
	
	public HsbOffset(float hueOffset, float saturationOffset, float brightnessOffset, float alphaOffset) {
		setHueOffset(hueOffset);
		setSaturationOffset(saturationOffset);
		setBrightnessOffset(brightnessOffset);
		setAlphaOffset(alphaOffset);
	}
	
	public void applyTo(HsbColor hsb) {
		applyOffsets(hsb, hueOffset, saturationOffset, brightnessOffset, alphaOffset);
	}
	
	/**
	 * Example: hue 0.9 plus 0.2 is 1.1, which setHue wraps to about 0.1; brightness 0.8 plus 0.5
	 * is capped at 1.0. Offsets passed here are not clamped, only the resulting color values.
	 */
	public static void applyOffsets(HsbColor hsb, float hueOffset, float saturationOffset, float brightnessOffset, float alphaOffset) {
		hsb.setHue(hsb.getHue() + hueOffset);
		hsb.setSaturation(hsb.getSaturation() + saturationOffset);
		hsb.setBrightness(hsb.getBrightness() + brightnessOffset);
		hsb.setAlpha(hsb.getAlpha() + alphaOffset);
	}
	
	/**
	 * Values outside -1..1 are pinned to the nearest bound, so 1.5 becomes 1.0; the other three
	 * setters do the same.
	 */
	public void setHueOffset(float offset) {
		if (offset < -1.0f) {
			offset = -1.0f;
		} else if (offset > 1.0f) {
			offset = 1.0f;
		}
		this.hueOffset = offset;
	}
	
	public void setSaturationOffset(float offset) {
		if (offset < -1.0f) {
			offset = -1.0f;
		} else if (offset > 1.0f) {
			offset = 1.0f;
		}
		this.saturationOffset = offset;
	}
	
	public void setBrightnessOffset(float offset) {
		if (offset < -1.0f) {
			offset = -1.0f;
		} else if (offset > 1.0f) {
			offset = 1.0f;
		}
		this.brightnessOffset = offset;
	}
	
	public void setAlphaOffset(float offset) {
		if (offset < -1.0f) {
			offset = -1.0f;
		} else if (offset > 1.0f) {
			offset = 1.0f;
		}
		this.alphaOffset = offset;
	}
	
}
