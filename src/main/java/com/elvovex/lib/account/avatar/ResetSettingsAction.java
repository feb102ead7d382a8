/*
 * On click, shows a question dialog asking the user to confirm a full settings reset. The answer
 * goes to a ResetConfirmListener, which performs the reset.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.b.b.b.login.GameBoard;

class ResetSettingsAction extends ButtonAdapter2 {
	
	final SettingsPanel panel;
	final GameBoard settings;
	
	ResetSettingsAction(SettingsPanel panel, GameBoard settings) {
		this.panel = panel;
		this.settings = settings;
	}
	
	/**
	 * Button order matters: Reset is index 0, the only index ResetConfirmListener acts on, and
	 * Cancel is index 1.
	 */
	@Override
	public void onClick() {
		// ask if user is sure?
		Ui.showDialog(MessageType.QUESTION, Messages.translate("ResetSettings[i18n]: Reset Settings"), Messages.translate("ResetSettingsETC[i18n]: Do you really want to reset all the settings. This action cannot be undone!"), new ResetConfirmListener(this), new CharSequence[]{Messages.translate("Reset[i18n]: Reset"), Messages.translate("Cancel[i18n]: Cancel")});
	}
	
}
