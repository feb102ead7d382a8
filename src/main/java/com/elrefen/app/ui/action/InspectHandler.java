/*
 * Registers the INSPECT icon, then inspects the selection when one exists and otherwise the
 * panel's tile, and finally calls panel.onHelp.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

/**
 * <p>Handles clicks on the inspect button. 
 *
 */
class InspectHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	
	InspectHandler(CommandPanel panel, RelationActionListener listener) {
		this.panel = panel;
		this.listener = listener;
	}
	
	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.INSPECT);
		// A null selection falls back to tile inspection, so the button still acts with nothing
		// selected.
		if (panel.selection != null) {
			listener.inspect(panel.selection);
		} else {
			listener.inspectTile(panel.tile);
		}
		
		panel.onHelp();
	}

}
