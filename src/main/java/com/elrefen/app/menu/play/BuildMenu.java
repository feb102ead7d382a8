/*
 * Shows the map-generator step of a new single-player game. The constructor adds three labels and
 * builds a GenerateMapPanel from the given world and pack. createContent attaches a BuildListener
 * to that panel and returns it, and onEnter opens the panel. The factory passed to super lets the
 * route rebuild this menu with the same world and pack.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.callback.ThemedView;
import com.elrefen.app.newgame.GenerateMapPanel;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gui.component.Element;

public class BuildMenu extends ThemedView {

	private GenerateMapPanel panel;

	public BuildMenu(Route route, WorldData world, PackKey pack) {
		super(new BuildMenuFactory(route, world, pack));

		addLabel(Messages.translate("SinglePlayer[i18n]: Single Player"));
		addLabel(Messages.translate("NewGame[i18n]: New Game"));
		addLabel(Messages.translate("Build[i18n]: Build"));

		// setup panel
		panel = new GenerateMapPanel(world, pack);
	}
	
	@Override
	public Element createContent() {
		panel.setListener(new BuildListener(this));
		return panel;
	}

	@Override
	public void onEnter() {
		// Entering the menu loads the generator's settings into the panel.
		panel.open();
	}
}
