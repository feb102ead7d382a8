package com.elvovex.lib.boot.graphics2;

/**
 * Reference to a region of a cached texture atlas.
 *
 */
class GlCachedTextureRef extends Drawable {
	// owning cache, notified on final release
	final GlTextureCache owner;
	
	// region of a texture owned by the cache
	GlCachedTextureRef(GlTextureCache owner, GlTexture texture, int ox, int oy, int width, int height) {
		super(texture, ox, oy, width, height);
		this.owner = owner;
	}

	/**
	 * Each call drops one reference; only the call that reaches exactly zero hands the region back
	 * to the owning cache, later calls do not.
	 */
	@Override
	public void release() {
		// make sure we are only disposing when release count goes to 0
		refCount--;
		if (refCount == 0) {
			// remove from owner
			owner.removeDrawable(this);
		}
	}
	
}
