/*
 * Runs from the password-sent success dialog and closes the recovery popup held by the
 * RecoveryCallback that started the request.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.common.ui.OnceCallback;

class PasswordSentHandler extends OnceCallback {

	final RecoverySendCallback parent;
	
	PasswordSentHandler(RecoverySendCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.parent.dialog.close();
	}
	
}
