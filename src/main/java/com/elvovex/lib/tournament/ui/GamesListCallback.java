/*
 * Receives the result of the joined-games request. On success it renders the returned game in the
 * table and schedules a reload in ten minutes. On error it logs the exception and retries in two
 * minutes by moving the table's refresh deadline.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.cache2.CacheView;

class GamesListCallback extends ThreadedCallback {

	final GameTableView table;
	
	GamesListCallback(GameTableView table) {
		super();
		this.table = table;
	}
	
	//Callback

	@Override
	public void doSuccess(Object result) {
		// The result is cast to CacheView, so any other type throws ClassCastException here.
		onGameLoaded((CacheView) result);
	}

	@Override
	public void doProgress(float progress) {
		// ignore
	}

	public void onGameLoaded(CacheView joined) {
		table.joinGame(joined);
		
		// suggest refresh after ten minutes
		table.nextRefreshTime = Time.currentMillis() + 10 * 60 * 1000;
	}

	@Override
	public void doError(TaskException e) {
		Log2.debug("Error loading games list.", e);
		
		// retry after two minutes
		table.nextRefreshTime = Time.currentMillis() + 2 * 60 * 1000;
	}

}
