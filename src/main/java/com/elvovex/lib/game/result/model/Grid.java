/*
 * Holds a flag and the caller's cell array, which is stored as given; getCell indexes that array
 * directly.
 */
package com.elvovex.lib.game.result.model;

/**
 * Grid of cells.
 */
public final class Grid {

	private boolean flag;
	
	
	// the cells
	
	private Cell[] cells;
	
	
	public Grid(boolean flag, Cell[] values) {
		this.flag = flag;
		this.cells = values;
	}

	public boolean getFlag() {
		return flag;
	}
	
	public Cell getCell(int column) {
		return cells[column];
	}
	
	public int getCellCount() {
		return cells.length;
	}
	
}
