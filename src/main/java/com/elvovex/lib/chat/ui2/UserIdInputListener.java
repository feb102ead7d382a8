package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.ProfilePresenter;

class UserIdInputListener implements TextHandler {

	final FriendSelectorPanel panel;
	
	UserIdInputListener(FriendSelectorPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onText(String text) {
		if (text.startsWith("user://")) {
			try {
				// The text after the prefix is parsed as a Suid; any failure is logged at debug
				// level and the text is dropped.
				Member id = new Member(new Suid(text.substring("user://".length())));
				ProfilePresenter.createAndShow(panel.account, panel.user, id); 
			} catch (Exception e) {
				Log2.debug("Error parsing user ID.", e);
			}
		} else {
			panel.listener.onUserId(text);
		}
	}
	
}
