/*
 * Second step of PackCache.loadUnitFlag. The keys from the rating history lookup go to
 * sheetLoader.putObjectsFlagged with the stored reload flag and the original callback, which
 * receives the final result. An error in the first step skips the second.
 */
package com.elvovex.lib.pack.cache;

import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;

class RangeListener implements Callback {

	final PackCache pack;
	final Callback callback;
	final boolean reload;
	
	RangeListener(PackCache pack, Callback callback, boolean reload) {
		this.pack = pack;
		this.callback = callback;
		this.reload = reload;
	}
	
	@Override
	public void onSuccess(Object result) {
		onRange((KeyList)result);
	}

	@Override
	public void onProgress(float progress) {
		// no event
	}
	
	public void onRange(KeyList keys) {
		pack.sheetLoader.putObjectsFlagged(callback, keys, reload);
	}

	@Override
	public void onError(TaskException error) {
		callback.onError(error);
	}

}
