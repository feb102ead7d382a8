/*
 * Applies the amount chosen in EditTileDialog to the tile's building. Index 0 sets the building
 * type's maximum amount, and any other index sets half of it, using integer division (a maximum of
 * 5 gives 2). It then tells the app about the updated building and closes the dialog. When no
 * choice was shown, it only closes.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.map.Tile;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.DropDownList;

class EditTileApplyAction extends ButtonAdapter2 {

	final EditTileDialog parent;
	final DropDownList amountChoice;
	final Tile tile;
	final DirectorEdit app;
	
	EditTileApplyAction(EditTileDialog parent, DropDownList amountChoice, Tile tile, DirectorEdit app) {
		super();
		this.parent = parent;
		this.amountChoice = amountChoice;
		this.tile = tile;
		this.app = app;
	}

	@Override
	public void onClick() {
		try {
			// apply the selected amount (full or half)
		    if (amountChoice != null) {
		    	int amount = 0;
		    	if (amountChoice.getSelectedIndex() == 0) {
		    		amount = tile.getBuildingType().getMaxAmount();
		    	} else {
		    		amount = tile.getBuildingType().getMaxAmount() / 2;
		    	}
		    	tile.getBuilding().setAmount(amount);
		    	// The building's amount is changed first, then the app is told about it, so the
		    	// app sees the new value.
		    	app.updateBuilding(tile.getBuilding());
		    }
			parent.goBack();
		} catch (Exception e) {
			// On failure the dialog is not closed and the error is shown.
			Ui.showError(e);
		}
	}
}
