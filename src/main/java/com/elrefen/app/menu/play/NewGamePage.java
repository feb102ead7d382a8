/*
 * New-game page for a room that shows a PlayCreatePanel. The panel's listener, set when content is
 * created, opens the build page or the setup page next.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.ThemedView;
import com.elrefen.app.newgame.PlayCreatePanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.store.PlayRoomManager;

public class NewGamePage extends ThemedView {

	//the game room
	PlayRoomManager room;
	
	// view
	private PlayCreatePanel list;


    public NewGamePage(Route route, PlayRoomManager room) {

		super(new NewGameFactory(route, room));
		// Kept package-visible so NewGamePageListener can pass the room onward.
		this.room = room;

		// set up title
		addTitle(Messages.translate("Multiplayer[i18n]: Multiplayer"));
		addTitle(Messages.translate("NewGame[i18n]: New Game"));
		this.list = new PlayCreatePanel();
	}

	@Override
	public Element createContent() {
		// add listener
		list.setListener(new NewGamePageListener(this));
		return list;
	}

	@Override
	public void onEnter() {
		// Entering calls the panel's onCancel rather than an open method, unlike the build pages.
		list.onCancel();
	}

}
