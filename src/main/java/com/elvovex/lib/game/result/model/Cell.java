package com.elvovex.lib.game.result.model;

/**
 * Marker type for anything placed in a grid or table cell.
 */
public interface Cell {

	// a value provider to layout the cellular information of a table
	
	
}
