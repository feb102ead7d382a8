package com.elvovex.lib.account.avatar;

import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.chat.ui.ChatDisplayListener;

/**
 * Listens to a chat added as a tab: a link picked in it is passed on to the chooser's label
 * listener.
 */
class ItemProgressListener implements ChatDisplayListener {

	final AvatarChooser owner;
	final ChatSession chat;

	ItemProgressListener(AvatarChooser owner, ChatSession chat) {
		this.owner = owner;
		this.chat = chat;
	}

	@Override
	public void onLineCountChanged(int lineCount) {
		// only the account's own room shows its count
	}

	@Override
	public void onStatusMessage(String msg) {
		if (owner.listener != null) {
			owner.listener.onLabel(msg);
		}
	}

}
