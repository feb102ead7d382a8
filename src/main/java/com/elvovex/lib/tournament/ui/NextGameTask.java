/*
 * Dropdown listener that turns the turn dropdown's selection into a board timeout for the slow or
 * fast setting, then reapplies the owner's filters.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.text.editor.field.DropDownListener;

class NextGameTask implements DropDownListener {
	final GamesListPanel owner;
	final GameBoard board;
	final boolean slow;

	NextGameTask(GamesListPanel owner, GameBoard board, boolean slow) {
		super();
		this.owner = owner;
		this.board = board;
		this.slow = slow;
	}

	@Override
	public void onChanged() {
		// Index 0 means no limit and is sent as -1; index n sends n - 1, so index 2 sets timeout
		// 1.
		if (owner.turnDropdown.getSelectedIndex() >= 1) {
			board.setTimeout(slow, owner.turnDropdown.getSelectedIndex() - 1);
		} else {
			board.setTimeout(slow, -1);
		}
		owner.applyFilters();
	}
	
}
