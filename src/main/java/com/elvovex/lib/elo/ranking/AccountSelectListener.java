/*
 * Adapts a clan-package SelectionCallback to a DisplayListener, passing each member picked in
 * RankingDisplayImpl's account selector unchanged to the listener given in setCallback.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.SelectionCallback;

class AccountSelectListener implements SelectionCallback {

	final RankingDisplayImpl owner;
	final DisplayListener callback;
	
	AccountSelectListener(RankingDisplayImpl owner, DisplayListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onSelected(Member account) {
		this.callback.onSelected(account);
	}

}
