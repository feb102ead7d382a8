/*
 * Runs after the team editor applies its changes and rebuilds the nation dialog's team drop-downs
 * from the updated list.
 */
package com.elrefen.app.modifiers;

class TeamEditorOpener implements Callback {

	final TeamsButtonAction parent;
	
	TeamEditorOpener(TeamsButtonAction parent) {
	this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.dialog.fillTeamChoices(parent.session, parent.game, parent.teamChoices);
	}

}
