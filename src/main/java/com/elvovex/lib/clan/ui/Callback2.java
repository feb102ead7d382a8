package com.elvovex.lib.clan.ui;

/**
 * Simple no-argument action callback.
 */
public interface Callback2 {

	void onAction();
	
}
