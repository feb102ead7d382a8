/*
 * Handles the disband-unit button: registers the DISBAND icon with Tutorials, passes the panel's
 * selection as it is at click time to listener.disband, then calls panel.onHelp.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

/**
 * <p>Handles clicks on the disband unit button. 
 */
class DisbandHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	DisbandHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.DISBAND);
		listener.disband(panel.selection);
		panel.onHelp();
	}

}
