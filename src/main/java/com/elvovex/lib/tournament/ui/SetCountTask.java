package com.elvovex.lib.tournament.ui;

/**
 * Pushes the clan dropdown index to the board, then refilters.
 */
class SetCountTask implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	SetCountTask(GamesListPanel gamesListPanel, com.elvovex.lib.b.b.b.login.GameBoard callback, boolean flag) {
		owner = gamesListPanel;
		this.callback = callback;
		this.flag = flag;
	}

	final GamesListPanel owner;
	final com.elvovex.lib.b.b.b.login.GameBoard callback;
	final boolean flag;

	@Override
	public void onChanged() {
		callback.setHighlightAt(flag, owner.clanDropdown.getSelectedIndex());
		owner.applyFilters();
	}
	
}
