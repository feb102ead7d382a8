package com.elvovex.lib.tournament.ui;

/**
 * Pushes the setup dropdown index to the board, then refilters.
 */
class SetTotalTask implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	SetTotalTask(GameListView2 gameListView2, com.elvovex.lib.b.b.b.login.GameBoard callback, boolean flag) {
		owner = gameListView2;
		this.callback = callback;
		this.flag = flag;
	}

	final GameListView2 owner;
	final com.elvovex.lib.b.b.b.login.GameBoard callback;
	final boolean flag;

	@Override
	public void onChanged() {
		callback.setCount(flag, owner.setupDropdown.getSelectedIndex());
		owner.applyFilters();
	}
	
}
