package com.elrefen.app.core.ui;

import com.elrefen.app.map.render.MapPanel;

/**
 * The parts of the running game's screen that its callbacks reach without holding the screen:
 * the map the player selects and targets on.
 */
public final class GameUi {

	private static MapPanel mapView;

	private GameUi() {
	}

	/** The map of the game on screen; null while no game is shown. */
	public static MapPanel getMapView() {
		return mapView;
	}

	/** Set by the game screen when it builds its map, and cleared (null) when it goes. */
	public static void setMapView(MapPanel view) {
		mapView = view;
	}

}
