/*
 * Removes the nation at the selected index from the repository and rebuilds the list. Any
 * exception, including one from the lookup, is shown as an error without the list being rebuilt.
 */
package com.elrefen.app.editor;

import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.Ui;

class RemoveNationAction extends ButtonAdapter2 {

	final NationsDialog owner;
	final DirectorEdit nationRepository;
	
	RemoveNationAction(NationsDialog owner, DirectorEdit nationRepository) {
		this.owner = owner;
		this.nationRepository = nationRepository;
	}
	
	@Override
	public void onClick() {
		try {
			Realm nation = nationRepository.getNationAt(owner.nationList.getSelectedIndex());
			nationRepository.removeNation(nation);
			owner.refreshList();
		} catch (Exception e) {
			Ui.showError(e);
		}
	}
}
