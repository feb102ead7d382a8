package com.elvovex.lib.account.avatar;

/**
 * Handler to handle the run.
 */
public interface TrayIconHandler {
	
	/**
	 * Run by the view; the implementation passes it on to the presenter's listener.
	 */
	void run();

}
