/*
 * Click handler for the disjoin button that disables the disjoin button and the start row, then
 * has the panel start the disjoin flow.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * Holds only the owning panel, whose package-private button fields it disables before delegating.
 */
class DisjoinAction extends ButtonAdapter2 {
	
	final EnrollmentPanel panel;
	
	DisjoinAction(EnrollmentPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		// disjoin?
		panel.disjoinButton.setEnabledState(ButtonState.DISABLED);
		panel.startButtonRow.setEnabledState(ButtonState.DISABLED);
		panel.openRoster();
	}

}
