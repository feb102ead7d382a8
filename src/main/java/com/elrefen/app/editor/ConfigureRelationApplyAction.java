/*
 * Handles the Apply click of the relation dialog. It maps the chosen list row to a diplomacy
 * status and stores it for the edited province. It then asks the caller's listener to refresh and
 * closes the dialog.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.DropDownList;

/**
 * Apply action performed.
 */
class ConfigureRelationApplyAction extends ButtonAdapter2 {
	
	final ConfigureRelationDialog dialog;
	final DropDownList relationList;
	final DirectorEdit game;
	final Province relation;
	final RefreshListener refreshListener;
	
	ConfigureRelationApplyAction(ConfigureRelationDialog dialog, DropDownList relationList, DirectorEdit game, Province relation, RefreshListener refreshListener) {
		this.dialog = dialog;
		this.relationList = relationList;
		this.game = game;
		this.relation = relation;
		this.refreshListener = refreshListener;
	}
	
	@Override
	public void onClick() {
		// update relationship
		DiplomacyStatus state = DiplomacyStatus.getAll()[relationList.getSelectedIndex()];
		// The row index matches DiplomacyStatus.getAll() because the dialog filled the list in
		// that same order. The refresh runs after the store, so the rebuilt list already shows the
		// new status.
		game.setProtectionState(relation, state);
		// refresh list
		refreshListener.refresh();
		// close this dialog
		dialog.close();
	}

}
