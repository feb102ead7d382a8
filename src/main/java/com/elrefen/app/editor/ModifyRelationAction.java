/*
 * Opens the relation editor for the province in the selected row of the diplomacy dialog. It hands
 * the editor a refresh listener that rebuilds that dialog's list after Apply.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Button modify relation action.
 */
class ModifyRelationAction extends ButtonAdapter2 {
	
	final DiplomacyDialog diplomacy;
	final DirectorEdit game;
	
	ModifyRelationAction(DiplomacyDialog diplomacy, DirectorEdit game) {
		this.diplomacy = diplomacy;
		this.game = game;
	}
	
	/**
	 * The row is resolved through the dialog's parallel relations list rather than the bundle,
	 * because the selected province is left out of the rows.
	 */
	@Override
	public void onClick() {
		// open a dialog to set the relation
		Ui.getScreen().addFrame(new ConfigureRelationDialog(new DiplomacyRefreshListener(this), game, 
			(Province)diplomacy.relations.get(diplomacy.playerList.getSelectedIndex())));
	}

		
}
