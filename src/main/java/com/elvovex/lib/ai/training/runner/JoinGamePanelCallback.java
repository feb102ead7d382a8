package com.elvovex.lib.ai.training.runner;

/**
 * Actions the join panel hands to its owner.
 */
public interface JoinGamePanelCallback {

	/** Leaves the joined seat.
	 */
	void disjoin();

	/** Joins a particular seat or random.
	 */
	void joinSeat(Object seatItem, boolean showErrorMessage);

	/** Starts the game.
	 */
	void startGame();

	/** Views the game.
	 */
	void viewGame();

	/** Leaves the game.
	 */
	void leaveGame();

}
