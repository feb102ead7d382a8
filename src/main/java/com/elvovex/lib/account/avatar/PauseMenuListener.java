/*
 * Handles the pause menu choices. Index 0 (Resume) closes the menu. Index 1 (Leave Game) closes it
 * and then calls the leave handler. Any other index is ignored.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.ui.select.SelectGroupListener;

class PauseMenuListener implements SelectGroupListener {
	
	final PauseMenu owner;
	
	PauseMenuListener(PauseMenu pauseMenu) {
		this.owner = pauseMenu;
	}

	@Override
	public void update() {
		// ignore
	}

	@Override
	public void onSelect(int selection) {
		if (selection == 0) {
			// resume
			owner.menu.close();
		} else if (selection == 1) {
			// leave game
			owner.menu.close();
			owner.leaveHandler.onLeave();
		}
	}

}
