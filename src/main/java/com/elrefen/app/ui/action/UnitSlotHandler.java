/*
 * Each instance is bound to one garrison slot index; a click registers the UNIT_SLOT icon and adds
 * the unit at that slot of the current selection's garrison to the listener, so the selection must
 * have one.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

/**
 * <p>Handles clicks on a unit slot. 
 *
 */
class UnitSlotHandler extends ButtonAdapter2 {
	
	final CommandPanel panel;
	final RelationActionListener listener;
	final int slot;
	
	UnitSlotHandler(CommandPanel panel, RelationActionListener listener, int slot) {
		this.panel = panel;
		this.listener = listener;
		this.slot = slot;
	}
	
	@Override
	public void onClick() {
		Tutorials.register(ActionIcon.UNIT_SLOT);
		listener.addUnit(panel.selection.getGarrison().getUnitAt(slot));
	}

}
