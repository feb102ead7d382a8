/*
 * Gives access to a Grid; GameScreen passes one to its view through setSource.
 */
package com.elvovex.lib.game.result.model;

public interface Gridded {

	public Grid getGrid();
	
}
