package com.elvovex.lib.tournament.ui;

/**
 * Pushes the password dropdown choice to the board along with the fixed flag, then refilters.
 */
class SetFlagTask implements com.elvovex.lib.text.editor.field.DropDownListener {
	
	SetFlagTask(GameListView2 gameListView2, com.elvovex.lib.b.b.b.login.GameBoard callback, boolean flag) {
		owner = gameListView2;
		this.callback = callback;
		this.flag = flag;
	}

	final GameListView2 owner;
	final com.elvovex.lib.b.b.b.login.GameBoard callback;
	final boolean flag;

	@Override
	public void onChanged() {
		// Index 0 means off and any later entry means on.
		callback.setFlags(flag, owner.passwordDropdown.getSelectedIndex()>=1);
		owner.applyFilters();
	}
}
