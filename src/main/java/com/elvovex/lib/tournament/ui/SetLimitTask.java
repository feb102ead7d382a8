package com.elvovex.lib.tournament.ui;

/**
 * Pushes the rated dropdown index to the board, then refilters.
 */
class SetLimitTask implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	SetLimitTask(GameListView2 gameListView2, com.elvovex.lib.b.b.b.login.GameBoard callback, boolean flag) {
		owner = gameListView2;
		this.callback = callback;
		this.flag = flag;
	}

	final GameListView2 owner;
	final com.elvovex.lib.b.b.b.login.GameBoard callback;
	final boolean flag;

	@Override
	public void onChanged() {
		callback.setMode(flag, owner.ratedDropdown.getSelectedIndex());
		owner.applyFilters();
	}
}
