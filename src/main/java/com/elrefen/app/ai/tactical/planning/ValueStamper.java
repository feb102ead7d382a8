/*
 * Adds a set strength into a Grid for each tile a range visit reports, weakening with ring
 * distance.
 */
package com.elrefen.app.ai.tactical.planning;

import com.elrefen.app.map.Tile;
import com.elrefen.app.climate.TileVisitor;

final class ValueStamper implements TileVisitor {
	final Grid grid;
	private int strength;
	
	ValueStamper(Grid enclosing) {
		this.grid = enclosing;
	}
	
	public TileVisitor withStrength(int str) {
		this.strength = str;
		return this;
	}
	
	public void visit(Tile tile, int rad) {
		int x = tile.getPosition().getColumn();
		int y = tile.getPosition().getRow();
		if (rad == 0) {
			grid.values[x + (y * grid.getWidth())] += strength;
		} else {
			// Integer division: strength 15 adds 5, 2 and 1 at rings 1 to 3.
			grid.values[x + (y * grid.getWidth())] += strength / (rad * 3);
		}
	}
}
