/*
 * Route that builds a SetupMenu from world data, a pack key and either an UnsignedInt or a
 * Scenario for its settings.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.client.screen.Node;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.suid.UnsignedInt;

public final class PlayScreenFactory extends Route {

	private WorldData gameData;
	private PackKey layout;
	/**
	 * Set only by the Scenario constructor and null otherwise; settings is the reverse.
	 */
	private Scenario settingsSource;
	private UnsignedInt settings;
		
	public PlayScreenFactory(Route parent, WorldData gameData, PackKey layout, UnsignedInt settings) {
		super(parent);
		this.gameData = gameData;
		this.layout = layout;
		this.settings = settings;
	}
	
	public PlayScreenFactory(Route parent, WorldData gameData, PackKey layout, Scenario settings) {
		super(parent);
		this.gameData = gameData;
		this.layout = layout;
		this.settingsSource = settings;
	}
	
	@Override
	protected Node createNode(Route route) {
		// Each constructor fills only one of settings and settingsSource, so the branch picks the
		// one that is set; for example, the Scenario constructor with null gameData still takes
		// this first branch and passes a null settings.
		if (gameData == null || settings != null) {
			return new SetupMenu(route, gameData, layout, settings);
		} else {
			return new SetupMenu(route, gameData, layout, settingsSource);
		}
	}

}
