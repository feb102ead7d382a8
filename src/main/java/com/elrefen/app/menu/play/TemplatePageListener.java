package com.elrefen.app.menu.play;

import com.elrefen.app.newgame.PlayCreateListener;
import com.elrefen.app.campaign.MapGenerator;
import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.module.content.download.bundle.BundleKey;

/**
 * Moves on from scenario choice to map building or setup, and keeps the template key.
 */
class TemplatePageListener implements PlayCreateListener {

		//parent
		final TemplatePage parent;

		TemplatePageListener(TemplatePage parent) {
			this.parent = parent;
		}
		
	   /**
     * Called once a scenario was chosen. Opens the map builder for generated maps, else the game setup.
     * 
     * @param owner The owner with all the required information.
     * @param scenario The scenario to be used.
     * @param configuration The key for the game configuration.
     */
    @Override
	public void onScenarioReady(WorldData owner, BundleKey scenario, UnsignedInt configuration) {
        // The generator kind needs a built map first, so the configuration is not passed on.
        if (configuration.equals(MapGenerator.kind)) {
            // go to generator
            parent.open(new BuildPage(parent.getRoute(), parent.template, owner, (PackKey)scenario.getInfo().getKey()));          
        }
        else {
            // go directly to setting up the game
            parent.open(new SetupPage(parent.getRoute(), parent.template, owner, (PackKey)scenario.getInfo().getKey(), configuration));
        }
    }
    
    /**
     * Called when user cancel in the create dialog.
     */
    @Override
	public void onCancel() {
        // Cancel leaves this flow for the modding screen on the same route.
        parent.open(new ModdingScreen((Route)parent.getRoute()));
    }
}
