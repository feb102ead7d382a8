package com.elrefen.app.callback;

/**
 * Hears the entries of the in-game menu.
 */
interface GameMenuListener {

	/** The options are to be shown. */
	void showOptions();

	/** The menu is to be opened. */
	void openMenu();

	/** The view is to be drawn again. */
	void refreshView();

	/** The game is to be closed. */
	void closeGame();
}
