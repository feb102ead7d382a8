/*
 * Map build page in the new-game flow. It builds a GenerateMapPanel from the world data and pack
 * key, attaches a NewGameBuildListener in createContent and opens the panel on enter. A finished
 * setup can then open MultiplayerMenu with this page's room.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.callback.ThemedView;
import com.elrefen.app.newgame.GenerateMapPanel;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.game.store.PlayRoomManager;

public class NewGameBuildPage extends ThemedView {

	//the game room
	PlayRoomManager room;
	
	// view
	private GenerateMapPanel list;

	// constructor
	public NewGameBuildPage(Route route, PlayRoomManager room, WorldData owner, PackKey settings) {
		super(new NewGameBuildFactory(route, room, owner, settings));
		// The room field is package-visible because NewGameBuildListener reads it.
		this.room = room;

		// set up title
		addTitle(Messages.translate("Multiplayer[i18n]: Multiplayer"));
		addTitle(Messages.translate("NewGame[i18n]: New Game"));
		addTitle(Messages.translate("Build[i18n]: Build"));
		this.list = new GenerateMapPanel(owner, settings);
	}

	@Override
	public Element createContent() {
		list.setListener(new NewGameBuildListener(this));
		return list;
	}

	@Override
	public void onEnter() {
		list.open();
	}
}
