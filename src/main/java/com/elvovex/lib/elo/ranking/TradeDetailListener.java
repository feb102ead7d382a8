/*
 * Adapts a SelectionView callback to a TradeSelectionListener by passing each selected member
 * straight through.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.SelectionCallback;

class TradeDetailListener implements SelectionCallback {
	
	final TradeDetailPanel owner;
	final TradeSelectionListener listener;

	TradeDetailListener(TradeDetailPanel owner, TradeSelectionListener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void onSelected(Member member) {
		listener.onSelect(member);
	}
	
}
