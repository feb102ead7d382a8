package com.elvovex.lib.online.social.board.wall.data;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.election.ballot.store.client.EntryStore;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyable;

/**
 * Loads the pages (posts) of a wall through the "entry" store of the wall's service path.
 */
public interface PageLoader extends EntryStore {

	/**
	 * Loads the posts from offset on (size of them) of the wall with the key, after the position;
	 * as putEntry.
	 */
	default void loadRange(Callback callback, long offset, long size, Keyable with, SuidKey position) {
		putEntry(callback, offset, size, (Key) with, position);
	}

	/**
	 * Loads the number (a Long) of the posts of the wall with the key after the position; as
	 * removeEntry.
	 */
	default void loadLatest(Callback callback, Keyable with, SuidKey position) {
		removeEntry(callback, (Key) with, position);
	}

}
