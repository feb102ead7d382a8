/*
 * Turns a click into an add-defenses command: it registers the ADD_DEFENSES icon with Tutorials,
 * hands the panel's selection as it stands at click time to the listener, then calls panel.onHelp.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

/**
 * <p>Handles clicks on the add defenses button. 
 *
 */
class AddDefensesHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	AddDefensesHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.ADD_DEFENSES);
		listener.addDefenses(panel.selection);
		panel.onHelp();
	}

}
