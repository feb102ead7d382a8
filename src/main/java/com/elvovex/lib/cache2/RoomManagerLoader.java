/*
 * Second stage of the load chain: once the manager loads settle, with or without errors, it starts
 * a page-set join for each manager that loaded and passes the index-aligned holders to PlayLoader.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.game.store.PlayRoomManager;

class RoomManagerLoader implements Listener {

	final RoomLoader owner;
	final SettableValueHolder<PlayRoomManager>[] results;
	
	RoomManagerLoader(RoomLoader owner, SettableValueHolder<PlayRoomManager>[] results) {
		this.owner = owner;
		this.results = results;
	}
	
	@Override
	public void onProgress(float progress) {
		// progress is ignored
	}

	@Override
	public void onDone() {
		loadManagers();
	}

	@Override
	public void onError(TaskException e) {
		// NOTE: error loading some? doesn't matter, go to next step...
		Log2.error("Error loading all room managers.", e);
		
		// Load errors are logged and the stage continues with whichever managers did load.
		loadManagers();
	}

	private void loadManagers() {
		SettableValueHolder<PageSet>[] roomDataTemp = new SettableValueHolder[results.length];
		ResourceLoader loader = new ResourceLoader(false);
		// With a null join source no join starts, so every holder slot stays null and PlayLoader
		// publishes the managers without page sets.
		if (owner.source != null) {
			for (int i=0; i<results.length; i++) {
				PlayRoomManager manager = results[i].value;
				// Slots for managers that failed to load stay null, and PlayLoader skips those
				// rooms.
				if (manager != null) {
					roomDataTemp[i] = new SettableValueHolder<PageSet>();
					JoinUtil.joinWith(loader.addResult(roomDataTemp[i]), manager, owner.source, owner.context);
				}
			}
		}
		
		// go to next part
		loader.setProgressListener(new PlayLoader(this, roomDataTemp));
	}

}
