package com.elrefen.app.callback;

import com.elrefen.app.climate.HexPosition;

/**
 * Hears the navigation controls of the map (overview clicks and zoom buttons).
 */
interface MapNavigationListener extends MapViewHost {

	/** The map is to show the given position. */
	void setMap(HexPosition map);

	/** Zooms in (true) or out (false) one step. */
	void zoom(boolean in);

	/** Goes back to the standard zoom. */
	void resetZoom();

	/** Clears the map's selection. */
	void reset();

	/** A position picked on the overview map. */
	@Override
	default void selectPosition(HexPosition position) {
		setMap(position);
	}

	@Override
	default void setActive(boolean active) {
		zoom(active);
	}

	@Override
	default void onStart() {
		resetZoom();
	}

	@Override
	default void onFinish() {
		reset();
	}
}
