/*
 * Keeps a bitmap's pixels in one flat byte array, four bytes per pixel in alpha, red, green, blue
 * order, row after row; the constructor keeps the given array, so writes reach the caller's array.
 */
package com.elvovex.lib.boot.graphics;

/**
 * Backs a pixel array with a byte array.
 */
final class ArrayBitmap extends Bitmap {
	
	private byte[] data;
	private int width;
	private int height;
	
	ArrayBitmap(int width, int height, byte[] data) {
		this.data = data;
		this.width = width;
		this.height = height;
	}
	
	@Override
	public byte[] getData() {
		return data;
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
		return x >= 0 && y >= 0 && x < width && y < height;
	}

	@Override
	public byte getAlpha(int x, int y) {
		// Shift binds looser than +, so the index is (width*y + x)*4; for width 3, pixel (1,2)
		// starts at byte 28, so its red is byte 29.
		return data[(width * y + x << 2) + 0];
	}

	@Override
	public byte getRed(int x, int y) {
		return data[(width * y + x << 2) + 1];
	}

	@Override
	public byte getGreen(int x, int y) {
		return data[(width * y + x << 2) + 2];
	}

	@Override
	public byte getBlue(int x, int y) {
		return data[(width * y + x << 2) + 3];
	}

	@Override
	public void setAlpha(int x, int y, byte alpha) {
		data[(width * y + x << 2) + 0] = alpha;
	}

	@Override
	public void setRed(int x, int y, byte red) {
		data[(width * y + x << 2) + 1] = red;
	}

	@Override
	public void setGreen(int x, int y, byte green) {
		data[(width * y + x << 2) + 2] = green;
	}
	@Override
	public void setBlue(int x, int y, byte blue) {
		data[(width * y + x << 2) + 3] = blue;
	}	
}
