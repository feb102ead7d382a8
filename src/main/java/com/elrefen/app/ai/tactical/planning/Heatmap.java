/*
 * Defines a fixed-size grid of integer scores read by column and row. Subclasses supply valueAt,
 * and the final helpers convert tiles and hex positions into those coordinates.
 */
package com.elrefen.app.ai.tactical.planning;

import com.elrefen.app.map.Tile;
import com.elrefen.app.climate.HexPosition;

public abstract class Heatmap {
	private int width;
	private int height;
	
	protected Heatmap(int w, int h) {
		width = w;
		height = h;
	}
	
	/**
	 * Checks 0 <= x < width and 0 <= y < height; none of the value getters here call it.
	 */
	public boolean inBounds(int x, int y) {
		return x >= 0 && y >= 0 && x < width && y < height;
	}
	
	public abstract int valueAt(int x, int y);
	
	public final int valueAtCell(Tile at) {
		return valueAtUnit(at.getPosition());
	}
	
	public final int valueAtUnit(HexPosition at) {
		return valueAt(at.getColumn(), at.getRow());
	}
	
	/** Same as valueAtUnit. */
	public final int getScore(HexPosition at) {
		return valueAtUnit(at);
	}

	/** Same as valueAtCell. */
	public final int getTileScore(Tile at) {
		return valueAtCell(at);
	}
	
	public final int getWidth() {
		return width;
	}
	
	public final int getHeight() {
		return height;
	}
}
