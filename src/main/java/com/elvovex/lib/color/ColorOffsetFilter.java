/*
 * Shifts each pixel by a fixed HsbOffset through one reused HsbColor, which all calls on an
 * instance share.
 */
package com.elvovex.lib.color;

public class ColorOffsetFilter extends PixelFilter {

	private HsbOffset offset;
	private HsbColor hsb;
	
	public ColorOffsetFilter(HsbOffset offset) {
		this.offset = offset;
		this.hsb = new HsbColor();
	}
	
	@Override
	public int filterColor(int rgb) {
		hsb.setRgb(rgb);
		offset.applyTo(hsb);
		return hsb.toRgb();
	}
	
}
