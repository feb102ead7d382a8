/*
 * On click, registers the DECLARE_WAR icon with Tutorials, then declares war through the listener
 * on the nation given by panel.getNation(), and finally calls panel.onHelp.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class DeclareWarHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	DeclareWarHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.DECLARE_WAR);
		listener.declareWar(panel.getNation());
		panel.onHelp();
	}

}
