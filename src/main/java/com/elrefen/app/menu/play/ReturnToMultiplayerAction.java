/*
 * Action that opens a MultiplayerPage on the parent MultiplayerScreen's route each time it
 * executes.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.client.screen.Action;

class ReturnToMultiplayerAction implements Action {
	
	//parent
	final MultiplayerScreen parent;
	
	ReturnToMultiplayerAction(MultiplayerScreen parent) {
		this.parent = parent;
	}

	@Override
	public void execute() {
		parent.open(new MultiplayerPage(parent.getRoute()));
	}

}
