package com.elvovex.lib.font.shape;

import com.elvovex.lib.boot.graphics.Toggleable;

/**
 * A shape provides a local mesh representation.
 *
 */
public interface Shape extends Toggleable {

	/**
	 * Implementations may cache and reuse the mesh, so callers should copy it before changing it.
	 */
	public Mesh getMesh();
	
}
