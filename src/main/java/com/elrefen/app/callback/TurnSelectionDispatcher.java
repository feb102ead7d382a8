package com.elrefen.app.callback;

import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.render.MapRenderer;
import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;

/**
 * Hands the selections made on the map of a running game on to its GameTurnController.
 */
/* package */ class TurnSelectionDispatcher implements MapRenderer {

	final GameTurnController outer;

	/* package */ TurnSelectionDispatcher(GameTurnController outer) {
		this.outer = outer;
	}

	/**
	 * A tap on a marked target of the selected unit orders the unit there; another tap while a
	 * target is picked ends the picking; otherwise the tile and its unit are selected. The map is
	 * the tutorial's tile target: the tile tapped answers it with its position.
	 */
	@Override
	public void updateNation(Tile tile, Unit piece, boolean updateMap) {
		if (tile != null) {
			Tutorials.registerWith(ActionIcon.SELECT, tile.getPosition());
		}
		if (tile != null && outer.mapInput.canSelect(tile.getPosition())) {
			outer.orderTarget(tile);
		} else if (outer.phase != null && outer.phase.isTarget()) {
			outer.clearPending();
		} else if (tile != null) {
			outer.selectTarget(tile, piece);
		}
	}

	@Override
	public void refresh() {
		// nothing
	}

	@Override
	public void drawRegion(float left, float top, float right, float bottom) {
		// nothing
	}

	@Override
	public void drawTile(float x, float y, float size) {
		// nothing
	}

	@Override
	public void selectIndex(int index) {
		// nothing
	}

}
