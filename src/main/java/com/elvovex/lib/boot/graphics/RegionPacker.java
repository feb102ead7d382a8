package com.elvovex.lib.boot.graphics;

import java.util.ArrayList;
import java.util.List;

/**
 * 2D space allocator. Finds space inside a rectangular area.
 *
 */
final class RegionPacker {

	final AtlasPage owner;

	/**
	 * Dimensions of the total packer area.
	 */
	private int top;
	private int width;
	private int height;

	List regions;

	/**
	 * Allocation spaces and manages a packer of the right size.
	 * @param top
	 * @param width
	 * @param height
	 */
	RegionPacker(AtlasPage container, int top, int width, int height) {
		this.owner = container;
		this.top = top;
		this.width = width;
		this.height = height;
		// Initial capacity assumes about 2048 / height regions per row; for example height 64
		// gives 33. A height of zero would throw on division.
		regions = new ArrayList(2048 / height + 1);
	}  

	private int getOriginX() {
		return 0;
	}

	final int getTop() {
		return this.top;
	}

	private int getWidth() {
		return this.width;
	}

	final int getHeight() {
		return this.height;
	}

	/**
	 * Finds space inside the container. The method looks for a region of the exact size, an
	 * "aligned" region to split, or in the worst case puts the new region at the end of all
	 * of the region in the allocator.
	 * @param findWidth
	 * @param findHeight
	 * @return
	 */
	final PackedRegion allocate(int findWidth, int findHeight) {
		PackedRegion oldRegion;

		// exact match
		for (int i = 0; i < regions.size(); i++) {
			oldRegion = (PackedRegion)regions.get(i);
			if (oldRegion.occupant == null && findWidth == oldRegion.getWidth() && findHeight == oldRegion.getHeight()) {
				return oldRegion;
			}   
		}  

		// align right: split width
		for (int i = 0; i < regions.size(); i++) {
			oldRegion = (PackedRegion)regions.get(i);
			// Only the width differs, so the leftover strip to the right keeps the full height and
			// the old region is narrowed in place.
			if (oldRegion.occupant == null && findWidth < oldRegion.getWidth() && findHeight == oldRegion.getHeight()) {
				// really need to create a new rectangle
				regions.add(new PackedRegion(owner, oldRegion.x + findWidth, oldRegion.y, oldRegion.width - findWidth, oldRegion.height));
				// now refit the existing rect
				oldRegion.width = findWidth;
				// return the rectangle
				return oldRegion;
			}
		}  

		// align bottom: split height
		for (int i = 0; i < regions.size(); i++) {
			oldRegion = (PackedRegion)regions.get(i);
			// Only the height differs, so the leftover strip below keeps the full width.
			if (oldRegion.occupant == null && findWidth == oldRegion.getWidth() && findHeight < oldRegion.getHeight()) {
				// really need to create a new rectangle
				regions.add(new PackedRegion(owner, oldRegion.x, oldRegion.y + findHeight, oldRegion.width, oldRegion.height - findHeight));
				// now refit the existing rect
				oldRegion.height = findHeight;
				// return the rectangle
				return oldRegion;
			}
		}  

		// general case, is also used when a new region is created at end of x axis
		for (int i = 0; i < regions.size(); i++) {
			oldRegion = (PackedRegion)regions.get(i);
			// Both dimensions are smaller, so two free leftovers are added: one below the
			// allocation with its width, and one to the right with the old region's full height.
			if (oldRegion.occupant == null && findWidth < oldRegion.getWidth() && findHeight < oldRegion.getHeight()) {
				// rectangle below the allocated one
				regions.add(new PackedRegion(owner, oldRegion.x, oldRegion.y + findHeight, findWidth, oldRegion.height - findHeight));
				// rectangle to the right of the allocated one
                regions.add(new PackedRegion(owner, oldRegion.x + findWidth, oldRegion.y, oldRegion.width - findWidth, oldRegion.height));
				// now refit the existing rect
				oldRegion.width = findWidth;
				oldRegion.height = findHeight;
				// return the rectangle
				return oldRegion;
			}
		}  

		// worst case, find the horizontal maximum and put new region there
		int x = 0;
		// No free region fits, so the new region goes after the rightmost end among all regions,
		// free or taken.
		for (int i = 0; i < regions.size(); i++) {
			oldRegion = (PackedRegion)regions.get(i);
			int endX = oldRegion.x + oldRegion.width;
			if (endX > x) {
				x = endX;
			}
		}
		// For example, width 256, rightmost end 200 and a request of 64 fails, because only 56
		// pixels remain.
		if (getWidth() - x >= findWidth) {
			oldRegion = new PackedRegion(owner, x + getOriginX(), getTop(), findWidth, findHeight);
			regions.add(oldRegion);
			// create the bottom split
			if (findHeight < getHeight()) {
				regions.add(new PackedRegion(owner, oldRegion.x, oldRegion.y + findHeight, oldRegion.width, getHeight() - findHeight));
			}
			return oldRegion;
		}

		// could not place this region in this row
		return null;
	}
}
