/*
 * Passes each selection from the widget's display on to the widget's ChangeListener as onChanged,
 * and does nothing while no listener is set.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

class RankingWidgetListener implements DisplayListener {

	final RankingWidget owner;
	
	RankingWidgetListener(RankingWidget owner) {
		this.owner = owner;
	}

	@Override
	public void onSelected(Member account) {
		if (this.owner.changeListener != null) {
			this.owner.changeListener.onChanged(account);
		}
	}

}
