package com.elrefen.app.newgame;

import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.account.PackKey;

/**
 * Receives the owner, world data and scenario once a scenario has been set up.
 */
public interface SetupCallback {
	
	/** Callback called when a scenario was successfully setup.
	 * 
	 * @param owner The scenario owner/author.
	 * @param world The world data.
	 * @param options The scenario options and settings.
	 * */
	public void onSetup(PackKey owner, WorldData world, Scenario options);

}
