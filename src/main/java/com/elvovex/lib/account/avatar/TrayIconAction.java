package com.elvovex.lib.account.avatar;

/**
 * Handler to handle the run.
 */
public interface TrayIconAction {
	
	/**
	 * Called when the tray icon action runs, either at once or after the view.
	 */
	void run();

}
