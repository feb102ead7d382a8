/*
 * Callback that receives a user ID as a string.
 */
package com.elvovex.lib.chat.ui2;

public interface UserIdCallback {
	
	public void onUserId(String userId);
	
}
