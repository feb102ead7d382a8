/*
 * Stores one integer per board cell in row-major order and fills it by stamping influence around
 * land tiles and units of a chosen province. Values accumulate until clear resets them, and all
 * stamping goes through one shared ValueStamper.
 */
package com.elrefen.app.ai.tactical.planning;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.climate.HexRange;

public final class Grid extends Heatmap {
	int[] values;
	private final ValueStamper stamper = new ValueStamper(this);
	
	Grid(int w, int h) {
		super(w, h);
		values = new int[w * h];
	}
	
	public int valueAt(int x, int y) {
		// Row-major indexing: on a 10-wide grid, cell (3, 2) reads index 23.
		return values[getWidth() * y + x];
	}
	
	void clear() {
		for (int i = 0; i < values.length; ++i) values[i] = 0;
	}
	
	void addThreatZone(GameState game, Province source, Province deny) {
		// Stamps only when source is null, deny is null, or source is at war with deny.
		if (source == null || (deny == null || source.getDiplomacy().getStatusWith(deny) == DiplomacyStatus.AT_WAR)) {
			WorldMap map = game.getBoard();
			int w = map.getWidth();
			int h = map.getHeight();
			for (int y = 0; y < h; ++y) {
				for (int x = 0; x < w; ++x) {
					Tile tile = map.getTile(x, y);
					if (!tile.isLand()) continue;
					// Each land tile stamps within range 3: strength 9 for unowned tiles when
					// source is null, and 15 for tiles the source owns.
					int str = 0;
					if (source == null) {
						if (tile.getOwner() == null)
							str = 9;
					} else if (source.equals(tile.getOwner())){
						str = 15;
					}
					if (str != 0)
						HexRange.visitRange(map, stamper.withStrength(str), tile.getPosition(), 3);
				}
			}
			for (int i = 0; i < game.getPieceCount(); ++i) {
				Unit unit = game.getPieceAt(i);
				if (unit.hasBattle() && unit.hasRepair()) {
					int str = 0;
					if (source == null) {
						if (unit.getBattle().getProvince() == null)
							str = 1;
					} else if (source.equals(unit.getBattle().getProvince())) {
						str = 1;
					}
					// str only decides whether a unit stamps; the strength actually stamped is
					// half the unit's current health.
					if (str != 0)
						HexRange.visitRange(map, stamper.withStrength(unit.getRepair().getHealth() / 2), unit.getMovement().getPosition(), 3);
				}
			}
		}
	}
}
