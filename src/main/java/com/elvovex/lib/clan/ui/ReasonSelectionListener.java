package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.editor.field.DropDownListener;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * This listener handles the drop down list, changing the dialog
 * button based on this change.
 * 
 */
class ReasonSelectionListener implements DropDownListener {

	/**
	 * Keeps the Report button in step with the reason selection.
	 */
	final ReportUserView owner;
	
	ReasonSelectionListener(ReportUserView owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged() {
		// Any index of 0 or more enables and highlights Report; -1 disables it.
		owner.reportDialog.setItemState(0, owner.reasonChoice.getSelectedIndex() >= 0 ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.DISABLED);
	}
	
}
