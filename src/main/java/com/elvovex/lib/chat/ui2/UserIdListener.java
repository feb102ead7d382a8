/*
 * Receives plain typed text from the selector panel through UserIdInputListener.
 */
package com.elvovex.lib.chat.ui2;

public interface UserIdListener {
	
	public void onUserId(String userId);
	
}
