package com.elvovex.lib.account.avatar;

import com.elvovex.lib.chat.ui.ChatDisplayListener;

/**
 * Listens to the account's own chat room: its user count is the name shown in the chooser's
 * frame, and a user link picked in it goes to the account context.
 */
class StatusUpdater implements ChatDisplayListener {

	final AvatarChooser owner;
	final AccountContext context;

	StatusUpdater(AvatarChooser owner, AccountContext context) {
		this.owner = owner;
		this.context = context;
	}

	@Override
	public void onLineCountChanged(int lineCount) {
		owner.name = String.valueOf(lineCount);
	}

	@Override
	public void onStatusMessage(String msg) {
		if (context != null) {
			context.onUserName(msg);
		}
	}

}
