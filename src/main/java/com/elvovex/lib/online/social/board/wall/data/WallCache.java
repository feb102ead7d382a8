package com.elvovex.lib.online.social.board.wall.data;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.election.ballot.store.client.ShownStore;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyable;

/**
 * Holds what a member has seen of a wall through the "shown" store of the wall's service path.
 */
public interface WallCache extends ShownStore {

	/**
	 * Loads the binding (the marker) of the member for the wall with the key; as putMember.
	 */
	default void load(Callback callback, Keyable with, Member forUser) {
		putMember(callback, (Key) with, forUser);
	}

}
