/*
 * Store interface for sheet lists read by range and category; loadRange forwards from and until
 * unchanged as read's index and count.
 */
package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface SheetListStore extends RemoteBlockStore {
	
	public void read(Callback callback, long index, long count, Category category);

	/** Same as read. */
	default void loadRange(Callback callback, long from, long until, Category category) {
		read(callback, from, until, category);
	}
	
}
