/*
 * Receives the outcome of the repeated join attempts that PoolStatusTicker starts once a game is
 * found. On success it hands the found game to the view's PoolListener. On failure it shows an
 * error status and schedules a RetryConnectTask, which re-enters the pool.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.gui.element.type.Visibility;

class GameDataCallback extends ThreadedCallback {

	final PoolStatusTicker ticker;
	/**
	 * The wait-info pair from the pool, holding the Participant first and the Category second.
	 */
	final Pair gameInfo;
	
	GameDataCallback(PoolStatusTicker ticker, Pair data) {
		this.ticker = ticker; 
		this.gameInfo = data;
	}
	
	@Override
	public void doSuccess(Object result) {
		onGameData((GameSession) result);
	}

	@Override
	public void doProgress(float percentageDone) {
	}

	public void onGameData(GameSession gameSession) {
        // The view's listener must already be set, because it is called without a null check. A
        // pair holding other types fails the casts here.
        ticker.view.listener.onGameSelected((Participant) gameInfo.getFirst(), (Category) gameInfo.getSecond(), gameSession.getLobby().getId());
	}

	@Override
	public void doError(TaskException exp) {
        // Both status rows are hidden so that only the error text stays visible until the retry
        // task rebuilds the pool.
        Log2.error("Error obtaining game data.", exp);
        ticker.view.connectedRow.setVisibility(Visibility.INVISIBLE_GONE);
        ticker.view.preparingRow.setVisibility(Visibility.INVISIBLE_GONE);
        ticker.view.statusLabel.setText(Messages.translate("ErrorconnectingtothegameDOT[i18n]: Error connecting to the game."));
        ticker.view.statusLabel.setVisibility(Visibility.VISIBLE);
        // retry a bit later
   		Services.getScreen().schedule(new RetryConnectTask(this, 10000L));
	}

}
