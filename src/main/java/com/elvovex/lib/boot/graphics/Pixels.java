package com.elvovex.lib.boot.graphics;

/**
 * Operations on raw pixel data of 4 bytes per pixel.
 */
public final class Pixels {

	private Pixels() {
	}

	/**
	 * Converts a pixel packed as RGBA8888 (libGDX order) to ARGB.
	 */
	public static int toArgb(int rgba) {
		return (rgba >>> 8) | (rgba << 24);
	}

	/**
	 * Reorders RGBA pixels in place to ARGB, i.e. the bytes R, G, B, A of each pixel become A, R,
	 * G, B.
	 */
	public static void swapChannels(byte[] data) {
		for (int i = 0; i + 3 < data.length; i += 4) {
			byte alpha = data[i + 3];
			data[i + 3] = data[i + 2];
			data[i + 2] = data[i + 1];
			data[i + 1] = data[i];
			data[i] = alpha;
		}
	}

}
