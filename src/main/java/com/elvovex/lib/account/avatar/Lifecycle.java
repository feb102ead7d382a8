package com.elvovex.lib.account.avatar;

/**
 * Two-step contract: open starts the component, close ends it.
 */
public interface Lifecycle {
	
	void open();
	
	void close();

}
