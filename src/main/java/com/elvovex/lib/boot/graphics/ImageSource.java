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

	/**
	 * Copies the bitmap of the given region into the given bitmap, starting at its top left
	 * corner; pixels outside the region's bitmap are left as they are.
	 */
	public default void getPixels(int x, int y, int width, int height, Bitmap into) {
		Bitmap region = getRegion(x, y, width, height);
		for (int j = 0; j < height; j++) {
			for (int i = 0; i < width; i++) {
				if (region.isInBounds(i, j) && into.isInBounds(i, j)) {
					into.setPixel(i, j, region.getPixel(i, j));
				}
			}
		}
	}

	/**
	 * Same as getRegion: the pixels of the given region.
	 */
	public default Bitmap readPixels(int x, int y, int width, int height) {
		return getRegion(x, y, width, height);
	}

	/**
	 * Frees the image; same as release().
	 */
	public default void dispose() {
		release();
	}

	/**
	 * Makes the whole image transparent: fills it with 0 while the NEW blend mode replaces the
	 * pixels instead of blending onto them.
	 */
	public default void clear() {
		pushPaint(BlendMode.NEW);
		fillRect(0, 0, getWidth(), getHeight(), 0);
		popPaint();
	}
}
