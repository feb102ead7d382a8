/*
 * Passes the selected nation to the repository's setNationFlag with true, then rebuilds the list,
 * which also disables the selection buttons until a new selection is made.
 */
package com.elrefen.app.editor;

import com.elrefen.app.diplomacy.Realm;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class MoveNationUpAction extends ButtonAdapter2 {

	final NationsDialog owner;
	final DirectorEdit nationRepository;
	
	MoveNationUpAction(NationsDialog owner, DirectorEdit nationRepository) {
		this.owner = owner;
		this.nationRepository = nationRepository;
	}
	
	@Override
	public void onClick() {
		Realm nation = nationRepository.getNationAt(owner.nationList.getSelectedIndex());
		nationRepository.setNationFlag(nation, true);
		owner.refreshList();
	}
}
