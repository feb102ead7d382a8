/*
 * Play button handler: it retains the panel's world, then hands it with scenarioInfo and the
 * generated scenario to the panel listener.
 */
package com.elrefen.app.newgame;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class PlayAction extends ButtonAdapter2 {
	final GenerateMapPanel panel;
	
	PlayAction(GenerateMapPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClick() {
		// listener get game and scenario
		panel.game.retain();
		panel.listener.onSetup(panel.scenarioInfo, panel.game, panel.generated);
	}
}
