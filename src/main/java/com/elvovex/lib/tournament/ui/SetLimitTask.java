/*
 * Passes the rated drop-down's selected index, with the stored slow flag, to the board's setMode
 * and then reapplies the panel filters.
 */
package com.elvovex.lib.tournament.ui;

class SetLimitTask implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	SetLimitTask(GamesListPanel gamesListPanel, com.elvovex.lib.b.b.b.login.GameBoard board, boolean slow) {
		owner = gamesListPanel;
		this.board = board;
		this.slow = slow;
	}

	final GamesListPanel owner;
	final com.elvovex.lib.b.b.b.login.GameBoard board;
	final boolean slow;

	@Override
	public void onChanged() {
		board.setMode(slow, owner.ratedDropdown.getSelectedIndex());
		owner.applyFilters();
	}
}
