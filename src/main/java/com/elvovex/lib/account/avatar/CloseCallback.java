package com.elvovex.lib.account.avatar;

/**
 * Notified when the options menu is closed.
 *
 */
public interface CloseCallback {
	
	/**
	 * Called if the UI component is requested to close.
	 */
	void onClose();

}
