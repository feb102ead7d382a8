/*
 * Button action that registers the action-icon tutorial, then sets the enhance dialog's target to
 * the panel's current piece before showing it, so the dialog opens already bound to that piece.
 */
package com.elrefen.app.management;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class OpenEnhancePanelAction extends ButtonAdapter2 {

	final PieceManagePanel panel;
	
	OpenEnhancePanelAction(PieceManagePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.TUTORIAL_ID);
	    panel.enhancePanel.setTarget(panel.piece);
	    panel.update(panel.enhancePanel); // show the enhance panel next
	}
	
};
