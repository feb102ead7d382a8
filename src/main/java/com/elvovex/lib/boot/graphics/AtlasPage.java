package com.elvovex.lib.boot.graphics;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of an atlas: a fixed-size area into which images are packed in rows. Each row is a
 * RegionPacker as high as the first image placed in it. A region once given out is not freed; when
 * an image is removed, the remaining images are packed anew and moved by updatePages(). When the
 * last image is removed, the page releases its storage and leaves its atlas.
 */
public abstract class AtlasPage implements PageInfo {

	private final AbstractAtlas manager;
	private final ScaleMode format;
	private final int width;
	private final int height;

	/** The rows, top to bottom. */
	private final List rows = new ArrayList();
	/** Top of the next row to open. */
	private int rowTop;

	/** The images on this page, in the order they were placed. */
	private final List images = new ArrayList();

	protected AtlasPage(AbstractAtlas manager, ScaleMode format, int width, int height, boolean wrapX, boolean wrapY) {
		this.manager = manager;
		this.format = format;
		this.width = width;
		this.height = height;
	}

	@Override
	public ScaleMode getFormat() {
		return format;
	}

	public final ScaleMode getScaleMode() {
		return format;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	/**
	 * Pages do not grow, so the maximum size is the size.
	 */
	@Override
	public int getMaxWidth() {
		return width;
	}

	@Override
	public int getMaxHeight() {
		return height;
	}

	@Override
	public int getImageCount() {
		return images.size();
	}

	public Scalable getImage(int index) {
		return (Scalable) images.get(index);
	}

	public Scalable getSprite(int index) {
		return getImage(index);
	}

	/**
	 * Places the object on this page at its requested size. Returns null if there is no room left.
	 */
	public Scalable allocate(Object object, int objectWidth, int objectHeight) {
		PackedRegion region = findRegion(objectWidth, objectHeight);
		if (region == null) {
			return null;
		}
		Scalable image = allocate(object, region.getX(), region.getY(), objectWidth, objectHeight, region.getWidth(), region.getHeight());
		region.occupant = image;
		images.add(image);
		return image;
	}

	/**
	 * Takes an image off this page. The images left are packed anew from the top; the last one
	 * leaving releases the page.
	 */
	public void removeDrawable(Scalable image) {
		if (!images.remove(image)) {
			return;
		}
		if (images.isEmpty()) {
			rows.clear();
			rowTop = 0;
			releaseAtlas();
			manager.removePage(this);
			return;
		}

		// pack the remaining images anew, in their order of placement
		rows.clear();
		rowTop = 0;
		Scalable[] remaining = (Scalable[]) images.toArray(new Scalable[images.size()]);
		int[] xs = new int[remaining.length];
		int[] ys = new int[remaining.length];
		for (int i = 0; i < remaining.length; i++) {
			PackedRegion region = findRegion(remaining[i].getWidth(), remaining[i].getHeight());
			region.occupant = remaining[i];
			xs[i] = region.getX();
			ys[i] = region.getY();
		}
		updatePages(remaining, xs, ys);
	}

	/**
	 * Finds room in an open row at least as high as requested, else opens a new row below the
	 * others. Null if neither fits.
	 */
	private PackedRegion findRegion(int objectWidth, int objectHeight) {
		if (objectWidth > width || objectHeight <= 0) {
			return null;
		}
		for (int i = 0; i < rows.size(); i++) {
			RegionPacker row = (RegionPacker) rows.get(i);
			if (row.getHeight() >= objectHeight) {
				PackedRegion region = row.allocate(objectWidth, objectHeight);
				if (region != null) {
					return region;
				}
			}
		}
		if (rowTop + objectHeight > height) {
			return null;
		}
		RegionPacker row = new RegionPacker(this, rowTop, width, objectHeight);
		rows.add(row);
		rowTop += objectHeight;
		return row.allocate(objectWidth, objectHeight);
	}

	/**
	 * Draws the object into its region at (x, y) and returns the image for it. The region may be
	 * larger than the object.
	 */
	protected abstract Scalable allocate(Object object, int x, int y, int objectWidth, int objectHeight, int regionWidth, int regionHeight);

	/**
	 * Moves the images to their new positions xs[i], ys[i] after the page was packed anew.
	 */
	protected abstract void updatePages(Scalable[] images, int[] xs, int[] ys);

	/**
	 * Releases the storage of the page once it holds no images.
	 */
	protected abstract void releaseAtlas();

}
