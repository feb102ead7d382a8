package com.elvovex.lib.event.editor;

/**
 * Implement this and register at the MatchmakerPanel to be notified about
 * a new game to be played from the matchmaker.
 */
public interface MatchSummaryListener {

	/**
	 * Receives the summary string built from a selected player, category and lobby.
	 */
	public void onMatchSummary(String summary);
	
}
