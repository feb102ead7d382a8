/*
 * Chooses the screen that follows a scenario pick. The generator kind goes to BuildMenu to make a
 * map first, and any other kind goes straight to SetupMenu with that kind as its objective. Cancel
 * opens ModdingScreen.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.campaign.MapGenerator;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.newgame.PlayCreateListener;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.suid.UnsignedInt;

class NewGameSetupListener implements PlayCreateListener {

	final NewGameMenu menu;
	
	NewGameSetupListener(NewGameMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onScenarioReady(WorldData world, BundleKey bundle, UnsignedInt kind) {
		if (kind.equals(MapGenerator.kind)) {
			// The bundle's pack is cast to PackKey, so a pack of any other type throws
			// ClassCastException here.
			menu.showScreen(new BuildMenu(menu.getRoute(), world, (PackKey) bundle.getInfo().getPack()));
		} else {
			menu.showScreen(new SetupMenu(menu.getRoute(), world, (PackKey) bundle.getInfo().getPack(), kind));
		}
	}

	@Override
	public void onCancel() {
		menu.showScreen(new ModdingScreen(menu.getRoute()));
	}

}
