/*
 * Forwards a message row's text and message events to the holder's current listener, dropping them
 * while no listener is set.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.b.e.topic.AccountId;

class UserSearchListener implements RowListener {

	final UserSearchHolder holder;
	
	UserSearchListener(UserSearchHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public void onText(String text) {
		if (holder.listener != null) {
			holder.listener.onText(text);
		}
	}
	
	@Override
	public void onMessage(AccountId id) {
		if (holder.listener != null) {
			holder.listener.onMessage(id);
		}
	}
	
}
