/*
 * First stage of a three-stage load chain. After the room list loads, it filters the rooms in
 * place and starts one manager load per remaining room. It then hands the holders to
 * RoomManagerLoader, which joins pages and passes on to PlayLoader, which publishes to this
 * object's listener. The fields carry the join source, filters, member and listener to those later
 * stages through their owner references.
 */
package com.elvovex.lib.cache2;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.chess.tournament.Room;

final class RoomLoader implements Listener {

	final JoinState source;
	final SettableValueHolder<KeyedList<Room>> roomData;
	final TimeSpeed userFilter;
	final TimeSpeed gameFilter;
	final com.elvovex.lib.room.cache.Room roomWorker;
	final Member context;
	final Callback listener;

	RoomLoader(JoinState source, SettableValueHolder<KeyedList<Room>> roomData, TimeSpeed userFilter, TimeSpeed gameFilter, com.elvovex.lib.room.cache.Room roomWorker, Member context, Callback listener) {
		this.source = source;
		this.roomData = roomData;
		this.userFilter = userFilter;
		this.gameFilter = gameFilter;
		this.roomWorker = roomWorker;
		this.context = context;
		this.listener = listener;
	}

	@Override
	public void onProgress(float progress) {
		// progress is ignored
	}

	@Override
	public void onDone() {
		// Filtering happens only when a join source is set; with a null source every loaded room
		// is kept.
		if (source != null) {
			// keep only rooms matching the filters that are online and active
			for (long i=0; i<roomData.value.size(); /* determined in body */) {
				Room room = roomData.value.get(i);
				if (!room.overlaps(userFilter, gameFilter) || !room.isOnline() || !room.isActive()) {
					// remove room
					roomData.value.removeAt(i);
					
				} else {
					// keep room
					i++;
				}
			}
		}
		
		// load a manager for each room
		SettableValueHolder<PlayRoomManager>[] roomDataTemp = new SettableValueHolder[(int) roomData.value.size()];
		// Holder i receives the manager for room i of roomData, and the later stages keep this
		// index alignment.
		ResourceLoader loader = new ResourceLoader(false);
		for (int i=0; i<roomData.value.size(); i++) {
			Room room = roomData.value.get(i);
			roomDataTemp[i] = new SettableValueHolder<PlayRoomManager>();
			roomWorker.load(loader.addResult(roomDataTemp[i]), room);
		}
		
		// go to next part
		loader.setProgressListener(new RoomManagerLoader(this, roomDataTemp));
	}

	@Override
	public void onError(TaskException e) {
		// A failure loading the room list is forwarded directly, unlike the later stages, which
		// log and continue.
		listener.onError(e);
	}

}
