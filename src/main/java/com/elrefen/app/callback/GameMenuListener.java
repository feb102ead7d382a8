package com.elrefen.app.callback;

/**
 * Hears the entries of the in-game menu.
 */
interface GameMenuListener extends FramePanelHost {

	/** The options are to be shown. */
	void showOptions();

	/** The menu is to be opened. */
	void openMenu();

	/** The view is to be drawn again. */
	void refreshView();

	/** The game is to be closed. */
	void closeGame();

	@Override
	default void onPlay() {
		showOptions();
	}

	@Override
	default void onEdit() {
		refreshView();
	}

	@Override
	default void onSave() {
		openMenu();
	}

	@Override
	default void onExit() {
		closeGame();
	}
}
