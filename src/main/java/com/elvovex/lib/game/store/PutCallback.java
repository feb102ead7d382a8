/*
 * Listener wrapper for a put. On completion, it caches fresh Statistics under the category key,
 * but only when the acting member equals the manager's current member, then forwards onDone.
 * Errors pass through without touching the cache.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;

/**
 * Has the ability to cache the statistics.
 */
/* package */ class PutCallback implements Listener {

	final PlayRoomManager cache;
	
	final Member game;
	final Category key;
	final Listener callback;
	
	PutCallback(PlayRoomManager cache, Member game, Category key, Listener callback) {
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
	public void onDone() {
		// caching...
		if (game.equals(cache.getMember())) {
			// Statistics.create stamps the entry with Time.now(), the moment onDone runs, not a
			// time taken from the server.
			cache.roomCache.put(key, Statistics.create(key, game, Time.now()));
		}
		callback.onDone();
	}

	@Override
	public void onError(TaskException error) {
		callback.onError(error);
	}
	
}
