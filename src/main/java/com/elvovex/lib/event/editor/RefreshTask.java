/*
 * Finishes the load started by QuickGamesPanel.setGame. On completion it swaps the loading label
 * for the list and shows the add buttons only to users with admin access. It then copies the
 * loaded games and matches into arrays on the panel and the list, and adds one row per plan. On
 * error it refreshes the select and shows the error.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.boot.schedule.ThreadedListener;

class RefreshTask extends ThreadedListener {

	final QuickGamesPanel owner;
	final Components game;
	final SettableValueHolder<KeyedList<Player>> gamesData;
	final SettableValueHolder<KeyedList<Room>> matchesData;
	final SettableValueHolder<KeyedList<QuickJoin>> plansData;
	
	RefreshTask(QuickGamesPanel owner, Components game, SettableValueHolder<KeyedList<Player>> gamesData, SettableValueHolder<KeyedList<Room>> matchesData, SettableValueHolder<KeyedList<QuickJoin>> plansData) {
		this.owner = owner;
		this.game = game;
		this.gamesData = gamesData;
		this.matchesData = matchesData;
		this.plansData = plansData;
	}

	@Override
	public void doProgress(float progress) {
		// not needed.
	}

	@Override
	public void doDone() {
		owner.gamesLayout.remove(owner.gameInfo);
		// The visibility depends only on whether the connection's user has admin access.
		owner.buttonsLayout.setVisibility(AdminAccess.hasAccess(game.getConnection().getUser()) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		
		// Each array is sized from size() cast to int. The panel and the list share the same
		// arrays, so AddGameAction and the row lookups see the same data.
		owner.games = gamesData.value.toArray(new Player[(int)gamesData.value.size()]);
		owner.matches = matchesData.value.toArray(new Room[(int)matchesData.value.size()]);
		// Set before the loop below so each new row can find its game and match.
		owner.gameList.setGames(owner.games);
		owner.gameList.setMatches(owner.matches);
		
		if (!owner.gamesLayout.containsChild(owner.gameListView)) owner.gamesLayout.addExpanding(owner.gameListView);
		// Adds one row per plan, in list order.
		for (int i = 0; i < plansData.value.size(); i++) {
			owner.gameList.setSelection(plansData.value.get(i));
		}
	}

	@Override
	public void doError(TaskException error) {
		// The list is not filled here; the select is refreshed and the error is shown to the user.
		owner.content.refresh();
		Ui.showError(error);
	}

}
