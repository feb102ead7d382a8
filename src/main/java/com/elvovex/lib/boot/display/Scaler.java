package com.elvovex.lib.boot.display;

/**
 * Scales a resolution by the given context and density of the underlying display platform. 
 *
 */
public interface Scaler {
	
	/**
	 * Returns the scaled width for a source resolution at the given display density.
	 */
	public int scaleWidth(int srcWidth, int srcHeight, float density);
	
	public int scaleHeight(int srcWidth, int srcHeight, float density);
	
}
