/*
 * Selection handler for the rankings panel: choosing a member opens that member's profile through
 * ProfilePresenter.create.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.game.GameApp;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.ProfilePresenter;
import com.elvovex.lib.elo.ranking.RankingPanelSelectionListener;

class RankingsClickListener implements RankingPanelSelectionListener {

	final RankingsMenu menu;
	
	RankingsClickListener(RankingsMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onSelect(Member member) {
		ProfilePresenter.create(GameApp.releaseAudio(), member);
	}

}
