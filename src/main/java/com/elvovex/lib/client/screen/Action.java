/*
 * One no-argument command; each MenuItem holds one, BackAction among them.
 */
package com.elvovex.lib.client.screen;

public interface Action {
	
	public void execute();
	
}
