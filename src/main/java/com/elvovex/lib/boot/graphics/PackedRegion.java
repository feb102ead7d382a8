package com.elvovex.lib.boot.graphics;

/**
 * Represents a rectangular region inside a packing container implementing a bin-packing algorithm. 
 * Once a region is given out it can be permanently associated with a component. It cannot be 
 * freed up again.
 */
final class PackedRegion {

	final AtlasPage owner;

	/**
	 * The associated component with the region or null is the region is still available.
	 */
	Scalable occupant;

	/**
	 * The rectangular outline defining the region.
	 */
	int x; 
	/**
	 * Fields stay writable because the packer shrinks a free region in place when it splits it.
	 */
	int y;
	int width;
	int height;

	/**
	 * Constructor of a region with specified dimensions.
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	PackedRegion(AtlasPage container, int x, int y, int width, int height) {
		// A new region always starts free; occupant stays null until a component claims it.
		this.owner = container;
		this.occupant = null;
		this.x = x; 
		this.y = y;
		this.width = width;
		this.height = height;
	}

	final int getX() {
		return x;
	}

	final int getY() {
		return y;
	}

	final int getWidth() {
		return width;
	}

	final int getHeight() {
		return height;
	}
}
