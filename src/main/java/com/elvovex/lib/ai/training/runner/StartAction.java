/*
 * Start button handler that asks for confirmation before the game starts early. The dialog lists
 * Start first and Cancel second, and StartConfirmListener acts only on the first, option 0.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.ui.Ui;

class StartAction extends ButtonAdapter2 {

	final JoinGamePanel panel;

	public StartAction(JoinGamePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onClick() {
		// show popup confirming this action
		Ui.showDialog(MessageType.QUESTION, Messages.translate("StartGame[i18n]: Start Game"),
			Messages.translate("StartGameEarlyETC[i18n]: Do you really want to start the game early?"), new StartConfirmListener(this),
			Messages.translate("Start[i18n]: Start"), Messages.translate("Cancel[i18n]: Cancel"));
	}

}
