/*
 * Handles the add-team button: the drop-down's selected index picks the entry of a parallel list
 * to add to the edit, then the callback runs and the screen refreshes.
 */
package com.elrefen.app.editor;

import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.DropDownList;

import java.util.List;

class AddTeamAction extends ButtonAdapter2 {
	final AddTeamScreen screen;
	final DropDownList dropDown;
	final List list;
	final DirectorEdit edit;
	final AddTeamCallback callback;

	AddTeamAction(AddTeamScreen screen, DropDownList dropDown, List list, DirectorEdit edit, AddTeamCallback callback) {
		this.screen = screen;
		this.dropDown = dropDown;
		this.list = list;
		this.edit = edit;
		this.callback = callback;
	}

	@Override
	public void onClick() {
		// A negative index means nothing is selected, so nothing is added, yet the callback and
		// the refresh still run.
		if (dropDown.getSelectedIndex() >= 0) {
			// look up the coalition
			TradeGood c = (TradeGood) list.get(dropDown.getSelectedIndex());
			
			// add
			edit.addTeam(c);
		}
		
		// callback
		callback.apply();
		
		// refresh
		screen.refresh();
	}
}
