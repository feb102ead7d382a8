package com.elvovex.lib.markup;

import com.elvovex.lib.ui.media.Picture;

/**
 * Character attributes. 
 */
public interface CharAttributes {

	public boolean isTinted();
	
	/**
	 * Tint state as reported by the implementation; NoCharAttributes always returns 0.
	 */
	public int getTint();
	
	/**
	 * Returns the fill color or 0 if not tinted.
	 * @return The color. 0 if not tinted. 
	 */
	public int getFillColor();
	
	public boolean isLine();
	
	public boolean hasFillColor();
	
	public boolean isKill();
	
	public boolean isWrap();
	
	public boolean isLink();
	
	public Picture getIcon();

	
}
