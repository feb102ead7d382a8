package com.elvovex.lib.boot.graphics;

/**
 * Editable image source. This interface allows direct access to the bitmap information of regions.
 */
public interface ImageSource extends Graphics2, Scalable {
	
	/**
	 * Returns the bitmap of the given region.
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return
	 */
	public Bitmap getRegion(int x, int y, int width, int height);
	
	/**
	 * Sets the bitmap into the given region.
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public void setRegion(int x, int y, int width, int height, Bitmap pixels);
}
