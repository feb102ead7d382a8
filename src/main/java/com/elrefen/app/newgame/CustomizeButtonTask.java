/*
 * When clicked, opens a NationsTeamsDialog over the owner panel's world data and the shared
 * TeamAssignment. When the dialog reports done, a CustomizeLabelUpdater rewrites this button's
 * label from that same assignment, so the label always reflects the assignment's state after
 * editing.
 */
package com.elrefen.app.newgame;

import com.elrefen.app.goal.TeamAssignment;
import com.elrefen.app.modifiers.DoneCallback;
import com.elrefen.app.modifiers.NationsTeamsDialog;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.Ui;

class CustomizeButtonTask extends ButtonAdapter2 {
	
	/** Create this task.
	 * 
	 */
	CustomizeButtonTask(GameSetupPanel owner, Button2 button, TeamAssignment nationSetup) {
		this.owner = owner;
		this.button = button;
		this.nationSetup = nationSetup;
	}

	final GameSetupPanel owner;
	final Button2 button;
	final TeamAssignment nationSetup;
	
	// ---
	
	@Override
	public void onClick() {
		// open config dialog
		DoneCallback callback = new CustomizeLabelUpdater(this);
		NationsTeamsDialog dialog = new NationsTeamsDialog(callback, owner.worldData, nationSetup);
		Ui.getScreen().show(dialog);
	}
	
}
