/*
 * Multiplayer admin page whose content is a PoolSetupView wired to a MultiplayerPageListener.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.callback.ThemedView;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.game.room.list.PoolSetupView;

public class MultiplayerPage extends ThemedView {

	// constructor
	public MultiplayerPage() {
		this(new MultiplayerFactory());
	}

	// constructor
	public MultiplayerPage(Route route) {
		// Both public constructors wrap their route in a MultiplayerFactory and funnel into the
		// private one, so the titles are set in one place.
		this(new MultiplayerFactory(route));
	}

	private MultiplayerPage(MultiplayerFactory route) {
		super(route);

		// set up title
		this.addTitle(Messages.translate("Multiplayer[i18n]: Multiplayer"));
		addTitle(Messages.translate("Admin[i18n]: Admin"));
	}

	@Override
	public Element createContent() {
		// A new view and listener are made on each call.
		return new PoolSetupView(GameApp.releaseAudio(), new MultiplayerPageListener(this));
	}
}
