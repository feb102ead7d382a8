/*
 * Last stage of the room load chain: once the page-set joins settle, with or without errors, it
 * pairs each loaded room manager with its page set by index and sends one CacheView to the
 * listener held by the first-stage RoomLoader.
 */
package com.elvovex.lib.cache2;

import java.util.HashMap;
import java.util.Map;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.game.store.PlayRoomManager;

class PlayLoader implements Listener {

	final RoomManagerLoader parentLoader;
	final SettableValueHolder<PageSet>[] results;
	
	PlayLoader(RoomManagerLoader parentLoader, SettableValueHolder<PageSet>[] results) {
		this.parentLoader = parentLoader;
		this.results = results;
	}
	
	@Override
	public void onProgress(float progress) {
		// progress is ignored
	}

	@Override
	public void onDone() {
		loadPlays();
	}
	
	@Override
	public void onError(TaskException e) {
		// NOTE: error loading some? doesn't matter, go to next step...
		Log2.error("Error loading all plays.", e);
		
		// Errors are only logged, so whatever holders did fill are still published.
		loadPlays();
	}
	
	private void loadPlays() {
		Map roomMap = new HashMap<>(parentLoader.results.length);
		// Sized like results, which RoomManagerLoader built with the same length as
		// parentLoader.results, so index i names the same room in both arrays.
		PageSet[] pageSets = new PageSet[results.length];
		for (int i=0; i<parentLoader.results.length; i++) {
			PlayRoomManager manager = parentLoader.results[i].value;
			if (manager != null) {
				roomMap.put(manager.getRoomSession().getKey(), manager);
				// results[i] is null when that manager failed to load or no join source was set,
				// and the matching pageSets slot then stays null.
				PageSet pageSet = (results[i] != null) ? results[i].value : null;
				if (pageSet != null) {
					pageSets[i] = pageSet;
				}
			}
		}
		
		// publish results to consumer
		parentLoader.owner.listener.onSuccess(CacheView.create(roomMap, parentLoader.owner.roomData.value, PageSetList.create(pageSets)));
	}

}
