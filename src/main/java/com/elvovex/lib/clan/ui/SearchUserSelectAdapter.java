/*
 * Relays a selection from the search view to the owning SearchUser's listener, dropping it when no
 * listener is set.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.account.access.Member;

class SearchUserSelectAdapter implements SearchResultListener {
	
	final SearchUser search;
	
	SearchUserSelectAdapter(SearchUser search) {
		this.search = search;
	}

	@Override
	public void onSelect(Member user, MandateDialog dialog) {
		// pass select to listener - if available
		if (search.listener != null) {
			search.listener.onSelect(user, dialog);
		}
	}
}
