/*
 * Passes the generator panel's setup result on to the next screen. onSetup opens a SetupMenu on
 * the build menu's own route and hands it the world, pack and scenario unchanged.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.newgame.SetupCallback;
import com.elvovex.lib.account.PackKey;

class BuildListener implements SetupCallback {

	final BuildMenu menu;
	
	BuildListener(BuildMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onSetup(PackKey pack, WorldData world, Scenario scenario) {
		menu.showScreen(new SetupMenu(menu.getRoute(), world, pack, scenario));
	}

}
