/*
 * Two-way mapping between palette indices and packed colors.
 */
package com.elvovex.lib.color;

public interface ColorPalette {
	
	public int getColor(int index);
	
	public int getIndex(int color);
	
}
