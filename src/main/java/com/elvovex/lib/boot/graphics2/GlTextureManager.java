/*
 * Packs textures into pages of an atlas, each page being a GlTextureCache. The overrides only cast
 * the base-class results to the GL types: allocate goes through createCachedTexture to the
 * inherited allocate, and getPage and getSprite go through getCachedRegion to the inherited
 * getPage.
 */
package com.elvovex.lib.boot.graphics2;

import com.elvovex.lib.boot.graphics.AbstractAtlas;
import com.elvovex.lib.boot.graphics.AtlasPage;
import com.elvovex.lib.boot.graphics.PageInfo;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.Scalable;

/**
 * Automatic use and caching of a set of textures.
 * 
 */
public class GlTextureManager extends AbstractAtlas {
	
	GlTextureManager(String name, int width, int height, boolean power2, boolean gdx) {
		super(name, width, height, power2, gdx);
	}
	
	@Override
	protected final AtlasPage createPage(AbstractAtlas manager, ScaleMode scaleMode, int width, int height, boolean max2pow, boolean gdx) {
		// Hook the base atlas calls when it needs a new page; every page here is a GlTextureCache.
		return new GlTextureCache(manager, scaleMode, width, height, max2pow, gdx);
	}
	
	public Drawable createCachedTexture(Object obj, int width, int height, ScaleMode mode) {
		// Calls the inherited allocate directly, so the override at the bottom, which delegates
		// here, does not loop.
		return (Drawable)super.allocate(obj, width, height, mode);
	}
	
	public GlTextureCache getCachedRegion(int index) {
		// Calls the inherited getPage, so the getPage override below does not recurse.
		return (GlTextureCache)super.getPage(index);
	}

	@Override
	public PageInfo getSprite(int page) {
		return getCachedRegion(page);
	}

	@Override
	public AtlasPage getPage(int page) {
		return getCachedRegion(page);
	}

	@Override
	public Scalable allocate(Object obj, int width, int height, ScaleMode mode) {
		return createCachedTexture(obj, width, height, mode);
	}
}
