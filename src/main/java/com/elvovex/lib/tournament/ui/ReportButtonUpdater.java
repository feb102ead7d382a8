/*
 * Keeps the Report button (item 0) enabled and highlighted only while a reason is selected; index
 * -1, meaning no selection, disables it.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.text.editor.field.DropDownListener;

class ReportButtonUpdater implements DropDownListener {
	
	final ReportGameDialog dialog;
	
	ReportButtonUpdater(ReportGameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onChanged() {
		ButtonState buttonState = (dialog.reasons.getSelectedIndex() >= 0) ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.DISABLED;
		dialog.topic.setItemState(0, buttonState);
	}

}
