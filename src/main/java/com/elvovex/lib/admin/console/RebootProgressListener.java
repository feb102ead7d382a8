/*
 * Task listener for a reboot request that closes the given text field when the task ends, then
 * shows either a success dialog or the error.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.boot.schedule.Listener;

class RebootProgressListener implements Listener {

	final RebootConfirmListener owner;
	final TextField panel;

	RebootProgressListener(RebootConfirmListener owner, TextField panel) {
		this.owner = owner;
		this.panel = panel;
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}

	/**
	 * Closing the field first means it is gone on both outcomes before any dialog opens; progress
	 * updates change nothing on screen.
	 */
	@Override
	public void onDone() {
		panel.close();

		// show restart dialog
		Ui.showDialog(MessageType.SUCCESS,
				Messages.translate("RebootInitiated[i18n]: Reboot Initiated"),
				Messages.translate("RebootInitiatedETC[i18n]: A reboot has been initiated. The server will restart momentarily..."));
	}

	@Override
	public void onError(TaskException x) {
		panel.close();
		Ui.showError(x);
	}

}
