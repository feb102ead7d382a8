package com.elvovex.lib.boot.graphics;

/**
 * A view into a region of another bitmap.
 */
public final class BitmapView extends Bitmap {
	
	/**
	 * Reads and writes go through to the base bitmap at the offset position. The view holds no
	 * pixel data of its own.
	 */
	private Bitmap base;
	private int offsetX;
	private int offsetY;
	private int width;
	private int height;

	BitmapView(Bitmap base, int offsetX, int offsetY, int width, int height) {
	    this.base = base;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.width = width;
		this.height = height;
	}
	
	@Override
	public byte[] getData() {
		// Builds a new packed copy of the view, so changes to the returned array do not reach the
		// base.
		byte[] data = new byte[4 * width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int pos = 4 * (width * y + x); 
				data[pos + 0] = getAlpha(x, y);
				data[pos + 1] = getRed(x, y);
				data[pos + 2] = getGreen(x, y);
				data[pos + 3] = getBlue(x, y);				
			}
		}
		return data;
	}

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public boolean isInBounds(int x, int y) {
		// Bounds are those of the base bitmap, not the view's own width and height.
		return base.isInBounds(offsetX + x, offsetY + y);
	}

	@Override
	public byte getAlpha(int x, int y) {
		return base.getAlpha(offsetX + x, offsetY + y);
	}

	@Override
	public byte getRed(int x, int y) {
		return base.getRed(offsetX + x, offsetY + y);
	}

	@Override
	public byte getGreen(int x, int y) {
		return base.getGreen(offsetX + x, offsetY + y);
	}

	@Override
	public byte getBlue(int x, int y) {
		return base.getBlue(offsetX + x, offsetY + y);
	}

	@Override
	public void setAlpha(int x, int y, byte alpha) {
		base.setAlpha(offsetX + x, offsetY + y, alpha);
	}

	@Override
	public void setRed(int x, int y, byte red) {
		base.setRed(offsetX + x, offsetY + y, red);
	}

	@Override
	public void setGreen(int x, int y, byte green) {
		base.setGreen(offsetX + x, offsetY + y, green);
	}

	@Override
	public void setBlue(int x, int y, byte blue) {
		base.setBlue(offsetX + x, offsetY + y, blue);
	}

	/** The left edge of the view in the base bitmap, as getOffsetX: how far a trim moved the image right. */
	public int findLeft() {
		return getOffsetX();
	}

	/** The top edge of the view in the base bitmap, as getOffsetY: how far a trim moved the image down. */
	public int findRight() {
		return getOffsetY();
	}
}
