package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.account.access.Member;

/** Callback listener for the ResultPanel. */
public interface RowSelectionListener {
	
	/**
	 * Called with the member of the row that was selected.
	 */
	public void onSelect(Member user);
	
	
}
