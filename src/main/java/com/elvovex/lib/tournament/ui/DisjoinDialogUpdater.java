/*
 * Keeps the Disjoin option of the confirmation dialog in step with the confirm checkbox.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.text.editor.field.ToggleButtonAdapter;
import com.elvovex.lib.ui.select.SelectGroup;

class DisjoinDialogUpdater extends ToggleButtonAdapter {

	final DisjoinConfirmStep step;
	final SelectGroup dialog;
	final ToggleButton3 button;
	
	DisjoinDialogUpdater(DisjoinConfirmStep step, SelectGroup dialog, ToggleButton3 button) {
		this.step = step;
		this.dialog = dialog;
		this.button = button;
	}

	@Override
	public void onToggle() {
  	// Ticked gives option 0 ENABLED_HIGHLIGHTED and unticked gives DISABLED, matching the state
  	// set when the dialog was built, so unticking after ticking blocks Disjoin again.
  	dialog.setItemState(0, button.isSelected() ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.DISABLED);
	}

}
