/*
 * Handles the result of a manual login started by LoginAction. On success it stores the submitted
 * credentials, calls accept on the host and closes the dialog. On failure it unlocks the dialog,
 * highlights the login button and shows the error.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class LoginCallback extends ThreadedListener {

	final LoginAction parent;
	final String username;
	final String password;
	
	LoginCallback(LoginAction parent, String username, String password) {
		this.parent = parent;
		this.username = username;
		this.password = password;
	}
	
	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doDone() {
		parent.panel.listener.setCredentials(username, password);
		parent.panel.host.accept();
		parent.panel.dialog.close();
	}

	@Override
	public void doError(TaskException error) {
		parent.panel.dialog.setState(ButtonState.ENABLED);
		parent.panel.loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		Ui.showError(error);
	}
}
