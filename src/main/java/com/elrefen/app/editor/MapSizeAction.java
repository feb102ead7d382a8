/*
 * Button listener for the map size row. A click opens an ImageFrame given the active map's current
 * width and height, with a MapSizeInputListener to receive the new dimensions.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.widget2.ImageFrame;

class MapSizeAction extends ButtonAdapter2 {

	final MapSetupDialog dialog;
	final DirectorEdit app;
	
	MapSizeAction(MapSetupDialog dialog, DirectorEdit app) {
		super();
		this.dialog = dialog;
		this.app = app;
	}
	
	@Override
	public void onClick() {
		ImageFrame.create(new MapSizeInputListener(this), app.getActiveBundle().getDimension().getWidth(), app.getActiveBundle().getDimension().getHeight());
	}
	
}
