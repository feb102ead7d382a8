package com.elrefen.app.callback;

import com.elrefen.app.climate.HexPosition;

/**
 * Hears the navigation controls of the map (overview clicks and zoom buttons).
 */
interface MapNavigationListener {

	/** The map is to show the given position. */
	void setMap(HexPosition map);

	/** Zooms in (true) or out (false) one step. */
	void zoom(boolean in);

	/** Goes back to the standard zoom. */
	void resetZoom();

	/** Clears the map's selection. */
	void reset();
}
