package com.elrefen.app.manual;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.VisibilityGrid;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;

/**
 * Visibility for the province a human views the game with: the fog of war of that province's
 * visibility grid. The province and the state are read from the context on every call, so a
 * change of the viewed province shows at once. Without a viewed province everything is visible.
 */
public final class HumanVisibility implements VisibilityRule {

	private final GameContext context;

	public HumanVisibility(GameContext context) {
		this.context = context;
	}

	private Province getViewer() {
		return (Province) context.getSummary();
	}

	private VisibilityGrid getGrid() {
		Province viewer = getViewer();
		return viewer != null ? viewer.getVisibility() : null;
	}

	@Override
	public boolean isExplored(int x, int y) {
		VisibilityGrid grid = getGrid();
		return grid == null || grid.isDiscoveredAt(x, y);
	}

	@Override
	public boolean isExplored(HexPosition position) {
		return isExplored(position.getColumn(), position.getRow());
	}

	@Override
	public boolean isVisible(int x, int y) {
		VisibilityGrid grid = getGrid();
		return grid == null || grid.isVisibleAt(x, y);
	}

	@Override
	public boolean isVisible(HexPosition position) {
		return isVisible(position.getColumn(), position.getRow());
	}

	@Override
	public boolean isVisible(Unit unit) {
		VisibilityGrid grid = getGrid();
		return grid == null ? unit != null : grid.isVisible(unit);
	}

	@Override
	public boolean canSee(HexPosition position) {
		return isVisible(position);
	}

	@Override
	public boolean canSeeUnit(HexPosition position) {
		return isExplored(position);
	}

	@Override
	public boolean isAlerted(int x, int y) {
		Province viewer = getViewer();
		GameState state = (GameState) context.getRanking();
		if (viewer == null || state == null) {
			return false;
		}
		WorldMap map = state.getBoard();
		if (!map.isInBounds(x, y)) {
			return false;
		}
		Tile tile = map.getTile(x, y);
		for (int e = 0; e < Elevation.getAll().length; e++) {
			Unit unit = tile.getUnitFor(Elevation.getAll()[e]);
			if (unit != null && unit.hasBattle() && unit.getBattle().isOwnedBy(viewer)
					&& unit.getBattle().isThreatenedAt(state, x, y)) {
				return true;
			}
		}
		return false;
	}

}
