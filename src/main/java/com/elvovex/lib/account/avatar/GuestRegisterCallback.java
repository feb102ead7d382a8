/*
 * Second step of guest login: it takes the username and password pair the session created and logs
 * in with it right away through a GuestLoginCallback. On error it unlocks the dialog.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.suid.Pair;

class GuestRegisterCallback extends ThreadedCallback {

	final GuestLoginAction parent;
	
	GuestRegisterCallback(GuestLoginAction parent) {
		this.parent = parent;
	}
	
	@Override
	public void doSuccess(Object result) {
		// The result is cast without a check, so it must be a Pair of two Strings with the
		// username first.
		handleCredentials((Pair) result);
	}
	
	@Override
	public void doProgress(float progress) {
	}

	public void handleCredentials(Pair credentials) {
		String username = (String) credentials.getFirst(); // NOTE: will be the created username!
		String password = (String) credentials.getSecond(); // NOTE: will be the created password!
		// Passes true and the panel's rememberLogin flag in the same way LoginAction does for a
		// manual login.
		parent.panel.session.login(new GuestLoginCallback(this, username, password), username, password, true, parent.panel.rememberLogin);
	}
	
	@Override
	public void doError(TaskException error) {
		parent.panel.dialog.setState(ButtonState.ENABLED);
		parent.panel.loginButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		Log2.debug("Error registering as guest.", error);
		Ui.showError(error);
	}
}
