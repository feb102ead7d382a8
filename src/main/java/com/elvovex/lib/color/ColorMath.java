/*
 * Static helpers on packed 0xAARRGGBB ints: compositing two colors, linear mixing and three-stop
 * gradients, per-channel scaling, grayscale conversion, hex formatting and parsing. Each operation
 * unpacks the four 8-bit channels with unsigned shifts, works on each channel alone and repacks by
 * adding the shifted channels; mix and the scaling helpers cap results at 255. HSB conversion goes
 * to HsbColor and name parsing to NamedColor, and parse wraps parseColor so callers see
 * DataException instead of TaskException.
 */
package com.elvovex.lib.color;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.TextUtil;

public final class ColorMath {
	
	public static final int alphaBlend(int top, int bottom) {
		int alpha1 = (top >>> 24) & 0xff;
		int red1 = (top >>> 16) & 0xff;
		int green1 = (top >>> 8) & 0xff;
		int blue1 = (top >>> 0) & 0xff;
		int alpha2 = (bottom >>> 24) & 0xff;
		int red2 = (bottom >>> 16) & 0xff;
		int green2 = (bottom >>> 8) & 0xff;
		int blue2 = (bottom >>> 0) & 0xff;
		
		// The second argument's alpha counts in full and the first fills only what it leaves; each
		// channel is weighted by its alpha and divided by the result alpha. Example: first
		// 0xFFFF0000, second 0x800000FF gives alpha (127*255/255)+128 = 255, red
		// (255*255*127/255)/255 = 127, blue 255*128/255 = 128, so 0xFF7F0080.
		int alpha = ((255-alpha2)*alpha1 / 255)+alpha2;
		int red;
		int green;
		int blue;
		// Both inputs fully transparent gives alpha 0, so the division is skipped and the result
		// is 0.
		if (alpha == 0) {
			red = green = blue = 0;
		} else {
			red = (red1*alpha1*(255-alpha2) / 255 + red2*alpha2) / alpha;
			green = (green1*alpha1*(255-alpha2) / 255 + green2*alpha2) / alpha;
			blue = (blue1*alpha1*(255-alpha2) / 255 + blue2*alpha2) / alpha;
		}
		
		// Shifting 255 into the top byte makes the int negative; adding still packs the bits
		// because the channels never overlap.
		return (alpha << 24) + (red << 16) + (green << 8) + (blue << 0);
	}
	
	/**
	 * Factor 0 returns the left color and 1 the right. Each side is rounded on its own before
	 * summing, which can push the sum past 255, hence the caps. Example: factor 0.25, left red
	 * 200, right red 100 gives 150 + 25 = 175.
	 */
	public static final int mix(float factor, int argbLeft, int argbRight) {
		float invFactor = 1 - factor;
		
		int alpha = MathUtil.roundHalfUp(((argbLeft >>> 24) & 0x0ff) * invFactor) + MathUtil.roundHalfUp(((argbRight >>> 24) & 0x0ff) * factor);
		alpha = (alpha > 255 ? 255 : alpha);
		int red = MathUtil.roundHalfUp(((argbLeft >>> 16) & 0x0ff) * invFactor) + MathUtil.roundHalfUp(((argbRight >>> 16) & 0x0ff) * factor);
		red = (red > 255 ? 255 : red);
		int green = MathUtil.roundHalfUp(((argbLeft >>> 8) & 0x0ff) * invFactor) + MathUtil.roundHalfUp(((argbRight >>> 8) & 0x0ff) * factor);
		green = (green > 255 ? 255 : green);
		int blue = MathUtil.roundHalfUp(((argbLeft >>> 0) & 0x0ff) * invFactor) + MathUtil.roundHalfUp(((argbRight >>> 0) & 0x0ff) * factor);
		blue = (blue > 255 ? 255 : blue);
		
		return (alpha << 24) + (red << 16) + (green << 8) + (blue << 0);
	}
	
	/**
	 * Splits 0..1 into two halves with the middle color at 0.5. Example: 0.25 mixes left and
	 * middle at 0.5, 0.75 mixes middle and right at 0.5, and exactly 0.5 takes the else branch
	 * with factor 0, giving the middle color.
	 */
	public static final int blendThreeStops(float factor, int argbLeft, int argbMiddle, int argbRight) {
		if (factor < 0.5f) {
			return mix(factor * 2.0f, argbLeft, argbMiddle);
		} else {
			return mix((factor * 2.0f)-1.0f, argbMiddle, argbRight);
		}
	}
	
	public static final int scaleRgb(int value, float factor) {
		return scaleChannels(value, factor, factor, factor, 1);
	}
	
	public static final int scaleRgbAlpha(int value, float factor, float alphaFactor) {
		return scaleChannels(value, factor, factor, factor, alphaFactor);
	}
	
	/**
	 * Each channel, alpha included, is multiplied by its own factor, rounded and capped at 255;
	 * scaleRgb passes alpha factor 1 so alpha is kept. Example: red 200 with factor 1.5 gives 300,
	 * capped to 255.
	 */
	public static final int scaleChannels(int value, float redFactor, float greenFactor, float blueFactor, float alphaFactor) {
		int alpha = MathUtil.roundHalfUp(((value >>> 24) & 0x000000ff) * alphaFactor);
		alpha = (alpha > 255 ? 255 : alpha);
		int red = MathUtil.roundHalfUp(((value >>> 16) & 0x000000ff) * redFactor);
		red = (red > 255 ? 255 : red);
		int green = MathUtil.roundHalfUp(((value >>> 8) & 0x000000ff) * greenFactor);
		green = (green > 255 ? 255 : green);
		int blue = MathUtil.roundHalfUp(((value >>> 0) & 0x000000ff) * blueFactor);
		blue = (blue > 255 ? 255 : blue);
		return (alpha << 24) + (red << 16) + (green << 8) + (blue << 0);
	}
	
	/**
	 * The weights sum to 10000, so the integer result stays within 0..255; it is written to all
	 * three channels and the alpha byte is kept. Example: 0xFF808080 stays 0xFF808080.
	 */
	public static final int toGrayscale(int argb) {
		// using sRGB: 0.2989, 0.5870, 0.1140
		int value = (((argb & 0x00ff0000) >>> 16) * 2990 +
						 ((argb & 0x0000ff00) >>> 8) * 5870 +
						 ((argb & 0x000000ff) >>> 0) * 1140) / 10000;
		
		// colorize
		return (argb & 0xff000000) +
				 (value << 16) + (value << 8) + (value << 0);
	}
	
	public static final HsbColor toHsb(int rgb) {
		return HsbColor.fromRgb(rgb);
	}
	
	public static final String toHexString(int rgb) {
		return toHexString(rgb, true, true);
	}
	
	/**
	 * Example: 0x0000ABCD with alpha gives 0000abcd; 0xFF00FF00 without alpha gives ff00ff00 cut
	 * to its last six digits, 00ff00.
	 */
	public static final String toHexString(int rgb, boolean lowerCase, boolean withAlpha) {
		// make long to avoid java problem with negative number conversion
		String hex = Long.toHexString(rgb & 0xffffffffL);
		
		// add padding 0s to have at least 8 digits
		while (hex.length() < (withAlpha ? 8 : 6)) {
			hex = "0" + hex;
		}
		if (!withAlpha && hex.length() > 6) {
			// drop the alpha digits
			hex = hex.substring(hex.length() - 6);
		}
		
		// change to uppercase
		if (!lowerCase) {
			hex = TextUtil.toUpperCase(hex);
		}
		
		return hex;
	}
	
	/** As parseColor, with a value that does not parse reported as a DataException. */
	public static final int parse(String colorString) throws com.elvovex.lib.core.data.DataException {
		try {
			return parseColor(colorString);
		} catch (com.elvovex.lib.core.data.DataException e) {
			throw e;
		} catch (TaskException e) {
			throw new com.elvovex.lib.core.data.DataException(e.getMessage());
		}
	}

	public static final int parseColor(String colorString) throws TaskException {
		return NamedColor.parseRgb(colorString);
	}
	
	/**
	 * The narrowing cast keeps the low 32 bits, so ffffffff yields -1; any parse failure,
	 * including null input, becomes a TaskException.
	 */
	public static final int parseHexInt(String hex) throws TaskException {
		long result;
		try {
			result = Long.parseLong(hex, 16);
		} catch (Exception ex) {
			throw new TaskException(hex + "is not a HEX-value.");
		}
		
		return (int)result;
	}
	

	/** Same as scaleRgbAlpha. */
	public static final int adjust(int value, float factor, float alphaFactor) {
		return scaleRgbAlpha(value, factor, alphaFactor);
	}

	/** Same as blendThreeStops. */
	public static final int blend(float factor, int argbLeft, int argbMiddle, int argbRight) {
		return blendThreeStops(factor, argbLeft, argbMiddle, argbRight);
	}
}
