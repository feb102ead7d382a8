package com.elvovex.lib.account.avatar;

import com.elvovex.lib.ui.MessageAdapter;

/**
 * Closes the recovery popup once the success message is dismissed.
 */
class PasswordSentHandler extends MessageAdapter {

	final RecoverySendCallback parent;
	
	PasswordSentHandler(RecoverySendCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClose() {
		parent.parent.dialog.close();
	}
	
}
