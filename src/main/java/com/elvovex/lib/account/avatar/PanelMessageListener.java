/*
 * Callback that peers take through setListener to pass on text messages.
 */
package com.elvovex.lib.account.avatar;

public interface PanelMessageListener {

	public void onMessage(String text);
	
}
