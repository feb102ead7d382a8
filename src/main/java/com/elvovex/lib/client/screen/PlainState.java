/*
 * A BaseState with no extra state or hooks; SplashScene builds on it.
 */
package com.elvovex.lib.client.screen;

public abstract class PlainState extends BaseState {
	
	protected PlainState() {
		super();
	}

}
