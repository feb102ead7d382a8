package com.elvovex.lib.b.c.e.a.item;

import com.elvovex.lib.account.access.Member;

/** Callback listener for row selections in the result view. */
public interface SelectionListener {
	
	/**
	 * Called by the view whenever a row link is clicked.
	 */
	public void onSelect(Member user);
	
}
