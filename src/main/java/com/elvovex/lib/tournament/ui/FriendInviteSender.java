/*
 * Receives the friend picked in the friends panel and sends them the game link, showing a sending
 * field that the callback later closes.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;

class FriendInviteSender implements com.elvovex.lib.boot.friends.ui.ResultListener {

	final FriendInviteClickListener listener;
	
	FriendInviteSender(final FriendInviteClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void accept(final com.elvovex.lib.boot.friends.Friend friend) {
		final com.elvovex.lib.text.editor.field.TextField sending = com.elvovex.lib.text.editor.field.TextField.create(Messages.translate("sending[i18n]: sending") + "...");
		final String url;
		// Uses the session's link when a session is attached, otherwise the room handle's play
		// URL.
		if (listener.panel.gameInvite != null) {
			url = listener.panel.gameInvite.getLink();
		} else {
			url = listener.panel.game.getPlayUrl();
		}
		listener.friends.invite(new FriendInviteCallback(this, sending), friend, url);
	}
	
}
