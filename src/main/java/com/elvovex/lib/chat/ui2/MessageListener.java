/*
 * Events from a message row: text to pass on, and message ids to store.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.b.e.topic.AccountId;

public interface MessageListener {
	public void onText(String name);
	public void onMessage(AccountId message);
}
