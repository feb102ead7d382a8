/*
 * Lists the games of a joined room for observing. The constructor loads the room's games into a
 * GameListScreen and attaches a GameListingListener. createContent lays out a heading above that
 * list.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.tournament.ui.GameListScreen;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.TextArea;

public class ObserveGameMenu extends ThemedView {

	private GameListScreen gameList;
	
	public ObserveGameMenu(Route route, PlayRoomHandle model) {
		super(new ObserveGameMenuFactory(route, model));
		
		addLabel(Messages.translate("Multiplayer[i18n]: Multiplayer"));
		addLabel(Messages.translate("Joined[i18n]: Joined"));
		addLabel(Messages.translate("Lobby[i18n]: Lobby"));
		addLabel(Messages.translate("Observe[i18n]: Observe"));
		
		// game list
		gameList = new GameListScreen();
		// The list is filled once, here, from the room and its category. Each later createContent
		// call places this same list instance rather than a new one.
		gameList.showGames(GameApp.releaseAudio(), model.getRoom(), model.getRoomInfo().getCategory(), null, false);
		// Picking a game reaches GameListingListener, which closes this menu and opens the match.
		gameList.setListener(new GameListingListener(this, model));
	}

	@Override
	public Element createContent() {
		WeightedLinearLayout layout = Ui.createLayout(4);

		
		// game listing
		layout.append2(new TextArea(Messages.translate("GameListing[i18n]: Game Listing")));
		layout.append2(gameList);
		
		return layout;
	}
	
}
