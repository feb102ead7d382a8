/*
 * Checks the dimensions entered for the map. If they are valid, it resizes the active map through
 * the owning MapSizeAction's editor; invalid input only shows a message.
 */
package com.elrefen.app.editor;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.DimensionCallback;

class MapSizeInputListener implements DimensionCallback {

	final MapSizeAction sizeAction;

	MapSizeInputListener(MapSizeAction sizeAction) {
		super();
		this.sizeAction = sizeAction;
	}

	@Override
	public void onDimension(int width, int height) {
		// Both bounds are inclusive: 2x2 and 400x250 pass, while 401x100 or 1x50 are rejected.
		if (width < 2 || height < 2 || width > 400 || height > 250) {
			Ui.showMessage(Messages.translate("InputedDimensionsAreInvalid[i18n]: Inputed dimensions are invalid."));
		} else {
			sizeAction.app.setBundleSize(width, height, false);
		}
	}
	
}
