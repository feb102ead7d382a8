/*
 * Callback that MapState calls with the hex position pressed.
 */
package com.elrefen.app.map.render;

import com.elrefen.app.climate.HexPosition;

public interface MapSelectionListener {

	void onSelected(HexPosition position);

}
