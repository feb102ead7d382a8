/*
 * Single callback that takes no argument and returns no result.
 */
package com.elrefen.app.callback;

public interface SimpleAction {

	public void run();
	
}
