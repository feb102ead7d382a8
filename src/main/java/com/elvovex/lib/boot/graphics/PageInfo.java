package com.elvovex.lib.boot.graphics;

/**
 * Read-only view of an atlas page's format, current size and maximum size.
 */
public interface PageInfo {

	ScaleMode getFormat();
	
	int getWidth();

	int getHeight();

	int getMaxWidth();

	int getMaxHeight();

	/**
	 * Gets the number of images currently on this page.
	 * @return the number of images on this page at this moment.
	 */
	int getImageCount();

}
