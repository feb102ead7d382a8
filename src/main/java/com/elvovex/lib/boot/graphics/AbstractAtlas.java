/*
 * Hands out space for images on a growing list of pages that a subclass creates through
 * createPage. allocate first drops every page holding no images. It then asks each page whose
 * format is the very same ScaleMode instance, in list order, and keeps the first non-null result;
 * if none gives one, it appends a new page and allocates there. getSprite and getPage read the
 * same list, and close logs busy pages before clearing it.
 */
package com.elvovex.lib.boot.graphics;

import java.util.ArrayList;
import java.util.List;

import com.elvovex.lib.boot.log.Log2;

/**
 * Base implementation of an atlas that places images onto pages.
 */
public abstract class AbstractAtlas implements SpriteSheet {

	
	private String name;
	private int width;
	private int height;
	private boolean wrapX;
	private boolean wrapY;
	
	/**
	 * Entries are AtlasPage objects; the indexes used by getPage and getSprite shift when allocate
	 * trims an empty page or removePage drops one.
	 */
	private List pages;
	
	@Override
	public PageInfo getSprite(int index) {
		return getPage(index);
	}
	
	protected AbstractAtlas(String name, int atlasWidth, int atlasHeight, boolean wrapX, boolean wrapY) {
		this.name = name;
		this.width = atlasWidth;
		this.height = atlasHeight;
		this.wrapX = wrapX;
		this.wrapY = wrapY;
		
		pages = new ArrayList(8);
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	public AtlasPage getPage(int index) {
		return (AtlasPage)pages.get(index);
	}
	
	@Override
	public int getCount() {
		return pages.size();
	}

	public Scalable allocate(Object scalable, int minWidth, int minHeight, ScaleMode format) {
		// trim empty pages
		for (int i = 0; i < pages.size(); i++) {
			// The index steps back after a removal so the entry that slid into slot i is checked
			// too; with image counts [0, 0, 3] both empty pages go and the list becomes [3].
			if (((AtlasPage)pages.get(i)).getImageCount() == 0) {
				pages.remove(i);
				i--;
			}
		}

		// locate the first page of the format with room left
		Scalable result = null;
		for (int i = 0; i < pages.size(); i++) {
			if (((AtlasPage)pages.get(i)).getFormat() == format) {
				result = ((AtlasPage)pages.get(i)).allocate(scalable, minWidth, minHeight);
				if (result != null) {
					break;
				}
			}
		}
		// A new page is at least the atlas size and grows to fit a larger request: with a 512x512
		// atlas, a 600x100 request gets a 600x512 page.
		if (result == null) {
			// add a page and allocate in there
			AtlasPage page = createPage(this, format, (minWidth > width ? minWidth : width), (minHeight > height ? minHeight : height), wrapX, wrapY);
			pages.add(page);
			result = page.allocate(scalable, minWidth, minHeight);
		}
		return result;
	}

	void removePage(AtlasPage page) {
		pages.remove(page);
	}
	
	public void close() {
		// report pages still in use, then drop all pages
		for (int i = 0; i < pages.size(); i++) {
			// Only the first image's size is logged for each busy page, and the list is cleared
			// whether or not any page was busy.
			if (((AtlasPage)pages.get(i)).getImageCount() > 0) {
				Scalable scalable = ((AtlasPage)pages.get(i)).getImage(0);
				Log2.error("Error while trying to end atlas: atlas page still in use by " +
					((AtlasPage)pages.get(i)).getImageCount() + " image(s) [" + 
					scalable.getWidth() + "x" + scalable.getHeight() + "].");
			}
		}
		pages.clear();
	}

	///////////////////////////////////////////////////////////////////////////////////////////
	// ABSTRACT CODE...
	//////////////////////////////////////////////////////////////////////////////////////////
	
	protected abstract AtlasPage createPage(AbstractAtlas atlas, ScaleMode format, int maxWidth, int maxHeight, boolean wrapX, boolean wrapY);
	
}
