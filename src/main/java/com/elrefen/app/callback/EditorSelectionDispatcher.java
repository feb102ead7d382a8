/*
 * Forwards nation updates from the map to whichever side panel the menu reports as active. The
 * info panel is checked before the status bar. The drawing, refresh and selection callbacks do
 * nothing.
 */
package com.elrefen.app.callback;

import com.elrefen.app.map.Tile;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.render.MapRenderer;

/* package */ class EditorSelectionDispatcher implements MapRenderer {

	final MapEditor outer;

	/* package */ EditorSelectionDispatcher(MapEditor outer) {
		this.outer = outer;
	}

	@Override
	public void updateNation(Tile tile, Unit piece, boolean updateMap) {
		// If both panels report active only the info panel gets the update; if neither does, the
		// update is dropped.
		if (outer.menu.isInfoActive()) {
			outer.infoPanel.updateNation(tile, piece, updateMap);
		} else if (outer.menu.isStatusActive()) {
			outer.statusBar.updateNation(tile, piece, updateMap);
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
