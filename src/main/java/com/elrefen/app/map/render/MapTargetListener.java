/*
 * Adds no members to MapSelectionListener; MapController accepts it and hands it to MapState.
 */
package com.elrefen.app.map.render;

public interface MapTargetListener extends MapSelectionListener {
	
}
