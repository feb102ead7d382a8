/*
 * Second step of loadTicketsFor: it receives the entries that the sheet list store loads for a
 * category, turns each one into a Membership key for the stored member, and loads those enrolments
 * from the enrol store into the original callback.
 */
package com.elvovex.lib.game.store;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.GameReference;
import com.elvovex.lib.forum.model.Membership;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

class RoomListCallback implements Callback {

	final PlayRoomManager room;
	final Member member;
	final Callback callback;
	
	RoomListCallback(PlayRoomManager room, Member member, Callback callback) {
		this.room = room;
		this.member = member;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Object result) {
		onList((KeyedList) result);
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}

	public void onList(KeyedList topics) {
		KeyList keys = new KeyList(topics.size());
		for (long i = 0; i < topics.size(); i++) {
			// Each entry must be a GameReference, and its icons together with the member form the
			// key. An empty list still calls the enrol store, with no keys.
			keys.add(new Membership((((GameReference) topics.get(i)).getIcons()), member));
		}

		// load the enrolments for the collected keys
		room.enrolStore.load(callback, keys);
	}

	@Override
	public void onError(TaskException exception) {
		callback.onError(exception);
	}

}
