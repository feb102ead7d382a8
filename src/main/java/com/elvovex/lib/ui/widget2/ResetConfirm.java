/*
 * Reacts when the reset button is released: a double click calls the panel's reset listener at
 * once, and a single click asks for confirmation before clearing the picture. Presses themselves
 * are ignored.
 */
package com.elvovex.lib.ui.widget2;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonListener3;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.Messages;

class ResetConfirm implements ButtonListener3 {

	final ImageResetPanel panel;

	ResetConfirm(ImageResetPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onPressChange(boolean pushed, boolean doubleClick) {
		if (!pushed) {
			// notify the listener right away
			if (doubleClick) {
				// There is no null check here, so setResetListener must have run before the first
				// double click.
				this.panel.resetListener.onReset();
			}
			// open a dialog for confirmation (message box)
			else {
				Ui.showDialog(
						MessageType.QUESTION, 
						Messages.translate("ResetImage[i18n]: Reset Image"), 
						Messages.translate("ResetImageETC[i18n]: Do you really want to reset the image."), 
						new ResetConfirmCallback(this),
						new CharSequence[] {
							Messages.translate("Reset[i18n]: Reset"), 
							Messages.translate("Cancel[i18n]: Cancel")});
			}
		}
	}

	@Override
	public void onCancel() {
		// nothing to do
	}

}
