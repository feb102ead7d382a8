/*
 * Second link in the random-game chain. run adds a RandomGameDialog as a frame on the current
 * screen, with a RandomSetupCallback that can reach back to the menu.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.modifiers.RandomGameDialog;
import com.elvovex.lib.account.avatar.TrayIconAction;
import com.elvovex.lib.ui.Ui;

class RandomConfirmAction implements TrayIconAction {

	final RandomAction action;
	
	RandomConfirmAction(RandomAction action) {
		this.action = action;
	}
	
	@Override
	public void run() {
		RandomGameDialog dialog = new RandomGameDialog(new RandomSetupCallback(this));
		Ui.getScreen().addFrame(dialog);			
	}

}
