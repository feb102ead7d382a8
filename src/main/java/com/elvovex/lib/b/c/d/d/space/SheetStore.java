package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;
import com.elvovex.lib.suid.KeyList;

public interface SheetStore extends RemoteBlockStore {
	public void saveList(Callback callback, long index, long count, KeyList keys);
	public void save(Callback callback, long index, long count, Category category);
}
