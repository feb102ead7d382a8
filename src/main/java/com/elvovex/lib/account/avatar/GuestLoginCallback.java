/*
 * Handles the result of logging in with newly created guest credentials, reaching the panel
 * through its GuestRegisterCallback and GuestLoginAction parents.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class GuestLoginCallback extends ThreadedListener {

	final GuestRegisterCallback parent;
	final String username;
	final String password;
	
	GuestLoginCallback(GuestRegisterCallback parent, String username, String password) {
		this.parent = parent;
		this.username = username;
		this.password = password;
	}
	
	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doDone() {
		// On success the guest username and password are stored on the panel's credentials object
		// before the host accepts and the dialog closes, so the credentials stay available after
		// the dialog is gone.
		parent.parent.panel.listener.setCredentials(username, password);
		parent.parent.panel.host.accept();
		parent.parent.panel.dialog.close();
	}

	@Override
	public void doError(TaskException error) {
		// On failure the dialog that GuestLoginAction disabled is unlocked and the login button is
		// highlighted, so the user can try again.
		parent.parent.panel.dialog.setState(ButtonState.ENABLED);
		parent.parent.panel.loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		Log2.debug("Error logging in.", error);
		Ui.showError(error);
	}
}
