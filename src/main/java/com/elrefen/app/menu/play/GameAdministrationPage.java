/*
 * Room administration page. The constructor titles it, fills a GameListScreen with the room's
 * games filtered by JoinState.COMPLETE, and attaches a GameAdministrationListener that opens the
 * chosen game. createContent then stacks a heading above that list.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.ui.widget2.TextArea;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.tournament.ui.GameListScreen;

public class GameAdministrationPage extends ThemedView {
	
	// view
	private GameListScreen view;

	// constructor
	public GameAdministrationPage(Route route, PlayRoomManager room) {
		// Passing a GameAdministrationFactory for the same room lets the route rebuild this page.
		super(new GameAdministrationFactory(route, room));
		
		// set up title
		addTitle(Messages.translate("Multiplayer[i18n]: Multiplayer"));
		addTitle(Messages.translate("Admin[i18n]: Admin"));
        addTitle(Messages.translate("Room[i18n]: Room"));
        
        // create view
        this.view = new GameListScreen();
        view.showGamesByFilter(GameApp.releaseAudio(), room, JoinState.COMPLETE, null, false);
        // The listener is attached in the constructor, so the list already has it before
        // createContent places the list in the layout.
        this.view.setListener(new GameAdministrationListener(this, room));
	}

	@Override
	public Element createContent() {
		WeightedLinearLayout layout = Ui.createLayout(4);
		layout.append2(new TextArea(Messages.translate("GameAdministration[i18n]: Game Administration")));
		layout.append2(view);
		return layout;
	}
}
