/*
 * Button listener for the map offset row. A click shows an offset dialog, and the x and y entered
 * there go to a MapOffsetInputListener tied to this action.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.widget2.OffsetDialog;

class MapOffsetAction extends ButtonAdapter2 {

	final MapSetupDialog dialog;
	final DirectorEdit app;
	
	MapOffsetAction(MapSetupDialog dialog, DirectorEdit app) {
		super();
		this.dialog = dialog;
		this.app = app;
	}
	
	@Override
	public void onClick() {
		OffsetDialog.show(new MapOffsetInputListener(this));
	}
	
}
