/*
 * Receives the result of the recovery email request. Both outcomes unlock the login dialog and
 * highlight the login button. Success then shows a confirmation dialog, and failure logs and shows
 * the error.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;

class RecoverySendCallback extends ThreadedListener {

	final RecoveryCallback parent;
	
	RecoverySendCallback(RecoveryCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doDone() {
		parent.parent.panel.dialog.setState(ButtonState.ENABLED);
		parent.parent.panel.loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		// PasswordSentHandler is handed to the success dialog and closes the recovery popup it
		// reaches through parent.dialog.
		Ui.showDialog(MessageType.SUCCESS, Messages.translate("PasswordSent[i18n]: Password Sent"), Messages.translate("PasswordSentETC[i18n]: The recovery password has been sent to your email address. Please check your spam filter if you did not receive the email in your inbox."), new PasswordSentHandler(this));
	}

	@Override
	public void doError(TaskException error) {
		parent.parent.panel.dialog.setState(ButtonState.ENABLED);
		parent.parent.panel.loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		Log2.debug("Error during password recovery.", error);
		Ui.showError(error);
	}
	
}
