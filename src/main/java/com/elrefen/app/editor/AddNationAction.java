/*
 * Opens a nation configuration dialog with no nation, so applying it creates a new entry; its
 * callback then refreshes the owning nations list.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.Ui;

class AddNationAction extends ButtonAdapter2 {

	final NationsDialog owner;
	final DirectorEdit nationRepository;
	
	AddNationAction(NationsDialog owner, DirectorEdit nationRepository) {
		this.owner = owner;
		this.nationRepository = nationRepository;
	}
	
	@Override
	public void onClick() {
		Ui.getScreen().addFrame(new NationConfigDialog(new AddNationDoneCallback(this), nationRepository, null));		
	}
	
}
