/*
 * Contract for a chat screen: it takes input, schedules refreshes, drains queued messages and
 * answers user queries.
 */
package com.elvovex.lib.chat.client;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.chat.Message;

public interface ChatView {

	void handleInput(String input);
	void update(boolean full);
	
	Message pollEntry();
	
	boolean contains(Member user);

	int getUserCount();
	
}
