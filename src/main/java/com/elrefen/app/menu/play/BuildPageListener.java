package com.elrefen.app.menu.play;

import com.elrefen.app.newgame.SetupCallback;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.account.PackKey;

/**
 * Passes a built map on to setup and keeps the template key.
 */
class BuildPageListener implements SetupCallback {
		
		//parent
		final BuildPage parent;

		BuildPageListener(BuildPage parent) {
			this.parent = parent;
		}

        /**
         * Opens the game setup.
         *
         * @param configuration The key for the game configuration.
         * @param owner The owner.
         * @param zone The new zone to play on.
         */
        @Override
		public void onSetup(PackKey configuration, WorldData owner, Scenario zone) {
            parent.open(new SetupPage(parent.getRoute(), parent.template, owner, configuration, zone));
        }
	}
