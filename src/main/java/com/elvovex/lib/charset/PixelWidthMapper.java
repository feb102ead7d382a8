package com.elvovex.lib.charset;

/**
 * Maps pixel widths to blank characters of the private use area: fonts give the character for
 * width w an advance of w pixels, so text reserves room for pictures placed in it.
 */
public final class PixelWidthMapper {

	/** The character for width 0; width w maps to FIRST + w. */
	private static final char FIRST = '\uE000';

	private static final int MAX_WIDTH = 512;

	private PixelWidthMapper() {
	}

	/** The number of widths mapped: widths 0 to getMaxWidth() - 1. */
	public static int getMaxWidth() {
		return MAX_WIDTH;
	}

	/** The blank character that is width pixels wide; widths out of range are clamped. */
	public static char toWidthChar(int width) {
		return (char) (FIRST + Math.max(0, Math.min(MAX_WIDTH - 1, width)));
	}

}
