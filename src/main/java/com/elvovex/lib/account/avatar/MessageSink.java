/*
 * Receiver of plain text messages, held in ScreenPanel's sink field.
 */
package com.elvovex.lib.account.avatar;

public interface MessageSink {

	public void onMessage(String text);
	
}
