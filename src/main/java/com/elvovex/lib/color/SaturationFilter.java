package com.elvovex.lib.color;

/**
 * Mixes a color towards a tinted gray version of itself.
 */
public class SaturationFilter extends PixelFilter {

	/**
	 * 0 keeps the color, and 100 gives the tinted gray.
	 */
	private int saturation; // percentage mixed towards gray
	private HsbColor hsb; // is null when hsb cache should not be used!
	
	/**
	 * Constructs a saturation filter.
	 * 
	 * @param saturation the percentage by which the color is mixed towards
	 * its tinted gray (0 keeps the color).
	 * @param cache is set to false if the original brightness should not be
	 * restored after filtering.
	 */
	public SaturationFilter(int saturation, boolean cache) {
		this.saturation = saturation;
		if (cache) {
			// A shared HsbColor lets the original brightness be restored. saturate is synchronized
			// because filter calls share this object.
			this.hsb = new HsbColor();
		} else {
			this.hsb = null;
		}
	}
	
	/**
	 * Static synchronized, so all SaturationFilter instances serialize on the class.
	 */
	private static synchronized int saturate(int rgb, int saturation, HsbColor hsb) {
		// convert to HSB
		if (hsb != null) {
			hsb.setRgb(rgb);
		}
		
		// get components (0...255)
		int r = (rgb & 0x00ff0000) >>> 16;
		int g = (rgb & 0x0000ff00) >>> 8;
		int b = (rgb & 0x000000ff) >>> 0;
		
		// convert the color into gray
		int grayscale = (r*2990 + g*5870 + b*1140) / 10000;
		
		// mix 'on top' based on percentage saturation
		float factor = saturation / 100.0f;
		// note: gray*1.3f colorizes the result making sure the desired result is acchieved.
		r = (int)(r*(1-factor) + (grayscale*1.3f)*factor);
		g = (int)(g*(1-factor) + grayscale*factor);
		// Green and blue can stay below 255 without a clamp, because the 1.3 tint applies to red
		// only. The & 0xff masks below guard against overflow.
		b = (int)(b*(1-factor) + (grayscale*2/3)*factor);
		r = (r > 255) ? 255 : r;
		
		// set our focal color
		int mixedRgb = (rgb & 0xff000000) | ((r & 0xff) << 16) | ((g & 0xff) << 8) | ((b & 0xff) << 0);
		
		// if hsb is filled we can apply the brightness value again!
		if (hsb != null) {
			// get the brightness
			float brightness = hsb.getBrightness();
			
			// apply it to the focal color
			hsb.setRgb(mixedRgb);
			hsb.setBrightness(brightness);
			
			// convert back to RGB
			mixedRgb = hsb.toRgb();
		}
		
		return mixedRgb;
	}
	
	/**
	 * Same as filterColor(rgb).
	 */
	public int apply(int rgb) {
		return filterColor(rgb);
	}

	@Override
	public int filterColor(int rgb) {
		return saturate(rgb, saturation, hsb);
	}
	
}
