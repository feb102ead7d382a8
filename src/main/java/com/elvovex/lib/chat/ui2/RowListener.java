/*
 * Receives a row's text events and the message ids to store.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.b.e.topic.AccountId;

public interface RowListener {
	public void onText(String name);
	public void onMessage(AccountId messageId);
}
