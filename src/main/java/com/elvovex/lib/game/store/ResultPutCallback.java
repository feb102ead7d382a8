/*
 * Callback wrapper for a request that yields Statistics. It stores the result in the manager's
 * room cache under the category key when the acting member equals the manager's current member,
 * then passes the same object to onSuccess. Errors are forwarded without caching.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.a.task.TaskException;

/**
 * Has the ability to cache the result's statistics.
 */
/* package */ class ResultPutCallback implements Callback {

	final PlayRoomManager cache;
	
	final Member game;
	final Category key;
	final Callback callback;
	
	ResultPutCallback(PlayRoomManager cache, Member game, Category key, Callback callback) {
		this.cache = cache;
		this.game = game;
		this.key = key;
		this.callback = callback;
	}
	
	@Override
	public void onProgress(float progress) {
		// no reporting...
	}

	@Override
	public void onSuccess(Object o) {
		// The result is cast to Statistics, so any other type fails with ClassCastException before
		// caching or forwarding.
		onStatistics((Statistics)o);
	}

	public void onStatistics(Statistics stats) {
		// caching...
		if (game.equals(cache.getMember())) {
			cache.roomCache.put(key, stats);
		}
		callback.onSuccess(stats);
	}

	@Override
	public void onError(TaskException error) {
		callback.onError(error);
	}
	
}
