package com.elvovex.lib.account.avatar;

/**
 * Notified when the user chooses to leave from the pause menu.
 *
 */
public interface LeaveCallback {
	
	/**
	 * Called if the UI component is requested to leave.
	 */
	void onLeave();

}
