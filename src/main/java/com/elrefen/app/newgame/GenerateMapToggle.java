/*
 * Vertical menu layout of GenerateMapPanel; deactivating it releases the panel's world, balancing
 * the retain done in PlayAction.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

class GenerateMapToggle extends WeightedLinearLayout {
	final GenerateMapPanel panel;
	final WorldData game;
	
	GenerateMapToggle(GenerateMapPanel panel, int capacity, WorldData game) {
		super(Orientation.VERTICAL, capacity);
		this.panel = panel;	
		this.game = game;
	}
	
	@Override
	public void setActive(boolean selection) {
		super.setActive(selection);
		// release on toggle
		if (!selection) { 
			// Only deactivation releases; activating again does not retain.
			game.release();
		}
	}	
}
