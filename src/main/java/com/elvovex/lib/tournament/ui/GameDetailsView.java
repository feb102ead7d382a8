/*
 * Delegating view whose delegate is a game details host, resolved by GameDetailsBase.TYPE from
 * DelegatingView.DEFAULT unless one is passed in. The constructor hands the game and info to
 * setDetails at once, so the panel is filled before the view is used.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.game.store.GameSession;

public class GameDetailsView extends DelegatingView {
	
	@Override
	public ViewHost getDelegate() {
		return getDetailsPanel();
	}
	
	public GameDetailsView(GameSession game, MailResolver gameInfo) {
		this((GameDetailsBase)DelegatingView.DEFAULT.resolve(GameDetailsBase.TYPE), game, gameInfo);
	}
	public GameDetailsView(GameDetailsBase panel, GameSession game, MailResolver gameInfo) {
		super(panel);

		getDetailsPanel().setDetails(game, gameInfo);
	}

	public GameDetailsBase getDetailsPanel() {
		return (GameDetailsBase)super.getDelegate();
	}

}
