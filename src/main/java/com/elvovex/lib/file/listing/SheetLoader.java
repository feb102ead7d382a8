/*
 * Remote sheet operations: single sheets by key, lists of keys, index ranges with or without
 * ListOptions, and a request for all. Each answers through its Callback, and the reload flag is
 * sent to the server and kept for the reply handler.
 */
package com.elvovex.lib.file.listing;

import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.remote.blockstore.RemoteBlockStore;

public interface SheetLoader extends RemoteBlockStore {
	
	void requestMode(final Callback callback, final long index, final long length, final ListOptions mode, final boolean reload);

	void requestSheet(final Callback callback, final PackKey user);
	
	void requestSheetFlag(final Callback callback, final PackKey user, boolean reload);

	void requestAll(Callback callback);

	void requestRange(final Callback callback, final long index, final long length, final boolean reload);
	
	void requestList(Callback callback, KeyList queries, boolean reload);
	
}
