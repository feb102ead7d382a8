/*
 * Counts clicks on a nation in the setup screen and applies a cheat at certain counts. On the
 * player's own nation, counts 5, 7 and 9 apply the asset, morale and invention cheats, and count 9
 * restarts the sequence. Each cheat is set to zero or full depending on whether the banner's
 * horizontal bar sits at its minimum. On any other nation, count 3 applies that nation's state.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.ai.SetupScreen;
import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.core.model.entity.Cheat;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

/**
 * Hidden cheat triggered by repeated clicks on a nation.
 */
class CheatDealAction extends ButtonAdapter2 {
	
	final NationInformationPanel panel;
	final MapView game;
	
	CheatDealAction(final NationInformationPanel panel, final MapView game) {
		this.panel = panel;
		this.game = game;
	}
	
	@Override
	public void onClick() {
		// Outside a SetupScreen a click does nothing, and the counter does not advance.
		if (game instanceof SetupScreen) {
			this.panel.viewIndex = this.panel.viewIndex + 1;	// same as ++ 

			if (this.panel.nation.equals(game.getPlayer())) {					
				final Panel nationPanel = this.panel.nationBanner.getContent(); 
				// Without banner content the full variants are chosen.
				final boolean toZero = (nationPanel != null)? nationPanel.getHorizontalBar().getModel().isMinimum() : false;
								
				if (panel.viewIndex == 5) {
					((GameController) game.getController()).applyCheat(toZero? Cheat.ASSETS_ZERO : Cheat.ASSETS_FULL);
					((GameController) game.getController()).commit();
					Log2.info("Cheat Deal Applied: " + ((toZero)? "Cheat.ASSETS_ZERO" : "Cheat.ASSETS_FULL"));
				}

				else if (panel.viewIndex == 7) {
					((GameController) game.getController()).applyCheat(toZero? Cheat.MORALE_ZERO : Cheat.MORALE_FULL);
					((GameController) game.getController()).commit();
					Log2.info("Cheat Deal Applied: " + ((toZero)? "Cheat.MORALE_ZERO" : "Cheat.MORALE_FULL"));
				}
				
				else if (panel.viewIndex == 9) {
					((GameController) game.getController()).applyCheat(toZero? Cheat.INVENT_ZERO : Cheat.INVENT_FULL);
					((GameController) game.getController()).commit();
					Log2.info("Cheat Deal Applied: " + ((toZero)? "Cheat.INVENT_ZERO" : "Cheat.INVENT_FULL"));
					panel.viewIndex = 0;
				}
			}

			else if (this.panel.viewIndex == 3) {
				((SetupScreen) game).applyState(this.panel.nation);
				panel.viewIndex = 0;
			}
		}
	}

}
