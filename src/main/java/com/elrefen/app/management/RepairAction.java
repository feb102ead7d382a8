/*
 * Button action that registers the action-icon tutorial, points the remove dialog at the panel's
 * current piece and shows it; that dialog's handler then stages and commits a revamp.
 */
package com.elrefen.app.management;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class RepairAction extends ButtonAdapter2 {

	final PieceManagePanel panel;
	
	RepairAction(PieceManagePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.TUTORIAL_ID);
	    panel.removePanel.setTarget(panel.piece);
	    panel.update(panel.removePanel); // show the remove panel next
	}
	
};
