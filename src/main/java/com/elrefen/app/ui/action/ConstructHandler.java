/*
 * Registers the CONSTRUCT icon with Tutorials, then asks the listener to construct on the panel's
 * tile rather than its selection, followed by panel.onHelp.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class ConstructHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	ConstructHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.CONSTRUCT);
		listener.construct(panel.tile);
		panel.onHelp();
	}

}
