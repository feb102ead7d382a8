/*
 * Manages one atlas page whose pixels live in a single BufferedDrawable, created on the first
 * allocation. Each placed object is drawn into that atlas at its assigned position and returned as
 * a GlCachedTextureRef that shares the atlas surface. updatePages redraws the existing refs into a
 * fresh atlas, retargets them, and then releases the old one. releaseAtlas frees the current
 * atlas.
 */
package com.elvovex.lib.boot.graphics2;

import com.elvovex.lib.boot.graphics.AbstractAtlas;
import com.elvovex.lib.boot.graphics.AtlasPage;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.Scalable;

/**
 * A cached region of a texture atlas. 
 *
 */
public class GlTextureCache extends AtlasPage {

	/**
	 * Null before the first allocation and again after releaseAtlas; the next createTexture then
	 * creates a new empty atlas.
	 */
	private BufferedDrawable atlas = null;
	
	@Override
	public Scalable getSprite(int index) {
		return getTexture(index);
	}
	
	GlTextureCache(AbstractAtlas manager, ScaleMode scaleMode, int width, int height, boolean max2pow, boolean gdx) {
		super(manager, scaleMode, width, height, max2pow, gdx);
	}
	
	public BufferedDrawable getAtlas() {
		return atlas;
	}
	
	public Drawable getTexture(int index) {
		return (Drawable)super.getSprite(index);
	}
	
	protected Drawable createTexture(Object obj, int x, int y, int objx, int objy, int objwidth, int objheight) {
		// The first allocation creates an empty page-sized texture. Later allocations call begin
		// while a clip limited to the new region is pushed, and pop the clip again straight after.
		if (atlas == null) {
			atlas = ImageFactory.createEmptyTexture(getWidth(), getHeight(), getScaleMode());
			
		} else {
			atlas.pushClip(x, x + objwidth, y, y + objheight);
			atlas.begin();
			atlas.popClip();
		}
		
		// A Scalable passed in is drawn and then released, so the cache uses up the caller's
		// reference. Any other object is wrapped in a temporary region drawable, which is released
		// after drawing.
		if (obj instanceof Scalable) {
			atlas.drawImage((Scalable)obj, x, y, objx, objy);			
			((Scalable)obj).release();
			
		} else {
			Drawable graphics = ImageFactory.createRegion(objx, objy, obj, getScaleMode(), null, false);
			atlas.drawImage(graphics, x, y, objx, objy);
			graphics.release();
		}
		
		// The ref points at the shared atlas surface, with its origin at (x, y) and its size taken
		// from objx and objy.
		return new GlCachedTextureRef(this, atlas.getSurface(), x, y, objx, objy);
	}
	
	@Override
	protected Scalable allocate(Object obj, int ax, int ay, int objwidth, int objheight, int width, int height) {
		// Passes its parameters on in order, so createTexture's objx and objy receive objwidth and
		// objheight, and its objwidth and objheight receive width and height, which only size the
		// clip.
		return createTexture(obj, ax, ay, objwidth, objheight, width, height);
	}

	@Override
	protected void updatePages(Scalable[] old, int[] xs, int[] ys) {
		// allocate a new texture
		BufferedDrawable temp = ImageFactory.createEmptyTexture(getWidth(), getHeight(), getScaleMode());
		
		// reset shared resources before transferring
		ImageFactory.resources.reset();  
		
		// transfer all graphics to new atlas
		for (int i=0; i<old.length; i++) {
			// Each old ref is drawn at its new position and then changed in place, so handles held
			// elsewhere keep working with the new atlas.
			Drawable g = (Drawable)old[i]; 
			int x = xs[i];
			int y = ys[i];
			temp.drawImage(g, x, y);
			// associate with new atlas
			g.surface = temp.getSurface();
			g.originX = x;
			g.originY = y;
		}
		
		// finally dispose old atlas
		atlas.release();  // dispose old
		
		// use new atlas
		atlas = temp;
	}

	@Override
	protected void releaseAtlas() {
		// Releases the current atlas and clears the field.
		atlas.release();
		atlas = null;
	}
			
}
