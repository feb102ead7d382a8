/*
 * Hands the setup drop-down's selected index, with the stored slow flag, to the board's setCount,
 * then reapplies the panel filters.
 */
package com.elvovex.lib.tournament.ui;

class SetTotalTask implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	SetTotalTask(GamesListPanel gamesListPanel, com.elvovex.lib.b.b.b.login.GameBoard board, boolean slow) {
		owner = gamesListPanel;
		this.board = board;
		this.slow = slow;
	}

	final GamesListPanel owner;
	final com.elvovex.lib.b.b.b.login.GameBoard board;
	final boolean slow;

	@Override
	public void onChanged() {
		board.setCount(slow, owner.setupDropdown.getSelectedIndex());
		owner.applyFilters();
	}
	
}
