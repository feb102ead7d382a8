/*
 * Reset button on the teams screen: it resets the active bundle's layer for the team list's
 * current selection and applies the returned layer to the game. It then refreshes the teams so the
 * list reflects the reset.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ResetAction extends ButtonAdapter2 {
		
		final TeamsScreen owner;
		final DirectorEdit game;
		
		ResetAction(TeamsScreen owner, DirectorEdit game) {
			this.owner = owner;
			this.game = game;
		}
		
		@Override
		public void onClick() {
			// just reset the layer!
			game.applyLayer(game.getActiveBundle().resetLayer(owner.teamList.getSelected()));
			owner.refreshTeams();			
		}
		
	}
