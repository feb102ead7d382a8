/*
 * Maps each button role to a colour value with alpha, applied to ActionButtonImpl's frame layers.
 */
package com.elvovex.lib.ui.widget2;

public enum ButtonColor {

	/**
	 * PLAY, PLAY_AGAIN, JOIN and MAKE share one value, as do LOAD and LOAD_AGAIN.
	 */
	PLAY(0xff00afe6),
	PLAY_AGAIN(0xff00afe6),
	JOIN(0xff00afe6),
	MAKE(0xff00afe6),
	VIEW(0xffd921a5),
	KILL(0xffd72f3a),
	LOAD(0xff20c00b),
	LOAD_AGAIN(0xff20c00b),
	EDIT(0xffb0b0b0),
	INFO(0xff606060);
	
	private int rgb;
	
	private static final ButtonColor[] VALUES = values();
	
	ButtonColor(int rgb) {
		this.rgb = rgb;
	}

	public static ButtonColor[] getAll() {
		return VALUES;
	}

	/**
	 * Gets the RGB color value (including alpha).
	 */
	public int getRgb() {
		return rgb;
	}
	
}
