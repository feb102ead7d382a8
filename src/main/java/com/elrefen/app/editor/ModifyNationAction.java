/*
 * Opens the configuration dialog on the nation at the list's selected index, so applying it edits
 * that nation; the callback refreshes the list afterwards.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.Ui;

class ModifyNationAction extends ButtonAdapter2 {

	final NationsDialog owner;
	final DirectorEdit nationRepository;
	
	ModifyNationAction(NationsDialog owner, DirectorEdit nationRepository) {
		this.owner = owner;
		this.nationRepository = nationRepository;
	}
	
	@Override
	public void onClick() {
		// Needs a selected item; the selection listener enables this button only when its flag is
		// set.
		Ui.getScreen().addFrame(new NationConfigDialog(new ModifyNationDoneCallback(this), nationRepository, nationRepository.getNationAt(owner.nationList.getSelectedIndex())));	
	}
}
