/*
 * Concrete games-list view. It resolves a GamesListBase from its registry, wraps it in a
 * GameListScreen, and gives that a GamesListRefresher. It also places the screen in a 440 by 400
 * scroll area inside a labelled SingleSelect. Both show methods delegate to the screen with reload
 * set to true.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;

public class GamesListView extends GamesListViewBase {
	GamesListDelegate listener;
	/**
	 * Field initializers run after super(registry), so resolve already uses the registry passed
	 * in.
	 */
	private GameListScreen presenter = new GameListScreen((GamesListBase)resolve(GamesListBase.factory));
	/**
	 * Refreshed by GamesListRefresher on each game change.
	 */
	SingleSelect panel;

	public GamesListView() {
		this(Registry.DEFAULT);
	}

	public GamesListView(Resolver registry) {
		super(registry);
		presenter.setListener(new GamesListRefresher(this));
		panel = new SingleSelect(getBase().getWindowStyle());
		panel.setLabel(Messages.translate("GamesList[i18n]: Games List"));
		// The scroll area is fixed at 440 wide by 400 high whatever the list length.
		panel.setSelectedItem(Ui.createFixedSize(new ScrollBar(getBase().scrollStyle(), presenter), 440, 400));
	}

	@Override
	public void setListener(GamesListDelegate listener) {
		this.listener = listener;
	}

	@Override
	public void onError(Surface stage) {
		// Adds the select panel as a frame on the given stage.
		stage.addFrame(panel);
	}
	
	@Override
	public void showGames(Components components, PlayRoomManager board, Category category, Member member) {
		// Reload is always true here; the same holds in showGameDetails.
		presenter.showGames(components, board, category, member, true);
	}

	@Override
	public void showGameDetails(Components components, JoinState joinState, CacheView cache, TimeSpeed speed, TimeSpeed otherSpeed, Member member) {
		presenter.showGameDetails(components, joinState, cache, speed, otherSpeed, member, true);
	}
	
}
