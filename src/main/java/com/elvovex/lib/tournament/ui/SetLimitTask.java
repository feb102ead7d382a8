package com.elvovex.lib.tournament.ui;

/**
 * Pushes the rated dropdown index to the board, then refilters.
 */
class SetLimitTask implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	SetLimitTask(GamesListPanel gamesListPanel, com.elvovex.lib.b.b.b.login.GameBoard callback, boolean flag) {
		owner = gamesListPanel;
		this.callback = callback;
		this.flag = flag;
	}

	final GamesListPanel owner;
	final com.elvovex.lib.b.b.b.login.GameBoard callback;
	final boolean flag;

	@Override
	public void onChanged() {
		callback.setMode(flag, owner.ratedDropdown.getSelectedIndex());
		owner.applyFilters();
	}
}
