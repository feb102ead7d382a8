/*
 * Handles the view-nation button: registers the VIEW_NATION icon with Tutorials, passes the nation
 * from panel.getNation(), not the selection, to listener.viewNation, then calls panel.onHelp.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

/**
 * <p>Handles clicks on the view nation button. 
 *
 */
class ViewNationHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	ViewNationHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.VIEW_NATION);
		listener.viewNation(panel.getNation());
		panel.onHelp();
	}

}
