/*
 * Random item action. It shows a TrayIcon notice with the given message and a RandomConfirmAction,
 * and that action is what opens the random-game dialog.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elvovex.lib.account.avatar.TrayIcon;
import com.elvovex.lib.client.screen.Action;

class RandomAction implements Action {

	final NewGameMenu menu;
	
	RandomAction(NewGameMenu menu) {
		this.menu = menu;
	}

	@Override
	public void execute() {
		TrayIcon.show(new RandomConfirmAction(this), GameApp.releaseAudio(), "CannotPlayRandomUnlockETC[i18n]: You cannot use the random option.");
	}
}
