/*
 * Completion hook that TeamSetupDone calls after NationsTeamsDialog saves teams.
 */
package com.elrefen.app.modifiers;

public interface DoneCallback {
	
	public void onDone();
	
}
