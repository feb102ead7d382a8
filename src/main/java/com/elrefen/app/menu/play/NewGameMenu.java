/*
 * First step of a new single-player game. The constructor adds two labels and a Random item, and
 * the menu shows a PlayCreatePanel whose listener picks the next screen from the chosen scenario
 * kind.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.ThemedView;
import com.elrefen.app.newgame.PlayCreatePanel;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.component.Element;

public class NewGameMenu extends ThemedView {

	private PlayCreatePanel panel;

	public NewGameMenu(Route route) {
		super(new NewGameMenuFactory(route));

		addLabel(Messages.translate("SinglePlayer[i18n]: Single Player"));
		addLabel(Messages.translate("NewGame[i18n]: New Game"));
		
		addItem(new RandomAction(this), Messages.translate("Random[i18n]: Random") + " :-)", -273362);
		panel = new PlayCreatePanel();
	}
	
	@Override
	public Element createContent() {
		panel.setListener(new NewGameSetupListener(this));
		return panel;
	}

	@Override
	public void onExit() {
		// Leaving the menu forwards to the panel's onCancel.
		panel.onCancel();
	}
}
