/*
 * Signal raised by CreateGameActionImpl.runCreateSequence when the create step runs.
 */
package com.elvovex.lib.tournament.ui;

public interface CreateGameCallback {

	public void onCreated();
	
}
