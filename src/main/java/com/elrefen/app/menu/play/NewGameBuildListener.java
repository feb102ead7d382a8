package com.elrefen.app.menu.play;

import com.elrefen.app.newgame.SetupCallback;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.account.PackKey;

/**
 * Sends the built scenario and the room on to the multiplayer menu.
 */
class NewGameBuildListener implements SetupCallback {
		
		//parent
		final NewGameBuildPage parent;

		NewGameBuildListener(NewGameBuildPage parent) {
			this.parent = parent;
		}

        /**
         * Opens the game setup.
         *
         * @param settings The key for the game configuration.
         * @param owner The owner.
         * @param scenario The new scenario to play on.
         */
        @Override
		public void onSetup(PackKey settings, WorldData owner, Scenario scenario) {
            parent.open(new MultiplayerMenu(parent.getRoute(), parent.room, owner, settings, scenario));
        }
	}
