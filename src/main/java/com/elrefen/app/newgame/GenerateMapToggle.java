package com.elrefen.app.newgame;

import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.core.ui.TogglePanel;

/**
 * The toggle frees the world data when the panel is switched off.
 */
class GenerateMapToggle extends TogglePanel {
	final GenerateMapPanel panel;
	final WorldData game;
	
	GenerateMapToggle(GenerateMapPanel panel, int i, WorldData game) {
		super(i);
		this.panel = panel;	
		this.game = game;
	}
	
	@Override
	public void setActive(boolean selection) {
		super.setActive(selection);
		// release on toggle
		if (!selection) { 
			// PlayAction retains the game before handing it on, so this release does not free a
			// game already in play.
			game.release();
		}
	}	
}
