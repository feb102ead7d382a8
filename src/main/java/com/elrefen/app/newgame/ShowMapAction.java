/*
 * Show Map toggle handler that picks the map view's overlay. When selected, it shows the nature
 * layer once the view has a game and the empty generate overlay otherwise. When deselected, it
 * shows the hidden layer.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.map.render.HighlightMapView;
import com.elrefen.app.map.render.MapLayer;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;

class ShowMapAction extends ToggleButtonAdapter {
	final GenerateMapPanel outer;
	final ToggleButton3 showMapToggle;
	final HighlightMapView mapView;
	
	ShowMapAction(GenerateMapPanel outer, ToggleButton3 showMapToggle, HighlightMapView mapView) {
		this.outer = outer;
		this.showMapToggle = showMapToggle;
		this.mapView = mapView;		
	}
	
	@Override
	public void onToggle() {
		if (showMapToggle.isSelected()) {
			// A null game means no map is ready yet, so the placeholder overlay is used.
			if (mapView.getGame() != null) {
				mapView.setOverlay(MapLayer.NATURE);
			} else {
				mapView.setOverlay(MapLayer.SPECIAL_EMPTY_GENERATE);
			}
		} else {
			mapView.setOverlay(MapLayer.SPECIAL_HIDDEN);
		}
	}		
}
