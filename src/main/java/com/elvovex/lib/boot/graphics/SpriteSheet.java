package com.elvovex.lib.boot.graphics;

/**
 * Sprite sheet with frames accessed by index.
 *
 */
public interface SpriteSheet {

	/**
	 * Returns the page info for the frame with the given index.
	 */
	public PageInfo getSprite(int id);
	
	public String getName();
	
	public int getCount();
	
}
