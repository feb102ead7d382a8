package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

/** Callback to let the caller know that a user has been selected. */
public interface SearchSelectListener {

	/** Callback to let the caller know that a user has been selected. */
	void onSelect(Member user, MandateDialog dialog);
	
}
