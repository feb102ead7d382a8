/*
 * Abstract BaseState subtype with an empty constructor and no members.
 */
package com.elvovex.lib.client.screen;

public abstract class BasePage extends BaseState {

	protected BasePage() {
		// nothing
	}
	
}
