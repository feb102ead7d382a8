/*
 * Pass-through filter returning every color unchanged; backs ColorFilter.IDENTITY.
 */
package com.elvovex.lib.color;

final class IdentityFilter extends PixelFilter {

	public IdentityFilter() {
		// nothing to do!
	}
	
	@Override
	public int filterColor(int rgb) {
		return rgb;
	}

}
