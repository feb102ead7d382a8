/*
 * Turns a loaded KeyList into its size, boxed as a Long, for PackCache.requestUnitLength; for
 * example, a list of five keys yields 5. Progress is ignored and errors are forwarded unchanged.
 */
package com.elvovex.lib.pack.cache;

import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;

class LengthListener implements Callback {

	final PackCache pack;
	final Callback callback;
	
	LengthListener(PackCache pack, Callback callback) {
		this.pack = pack;
		this.callback = callback;
	}
	
	@Override
	public void onSuccess(Object result) {
		onLength((KeyList)result);
	}
	
	@Override
	public void onProgress(float progress) {
		// no event
	}

	public void onLength(KeyList keys) {
		callback.onSuccess(Long.valueOf(keys.size()));
	}

	@Override
	public void onError(TaskException error) {
		callback.onError(error);
	}

}
