/*
 * Callback used when two includes are given. Once the first include's world data arrives, it loads
 * the second include into that same world data object. The wrapped callback therefore receives one
 * world data filled by both includes, or the first error from either load.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.campaign.WorldData;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.handle.Item;
import com.elvovex.lib.a.task.TaskException;

final class SecondIncludeHandler implements Callback {

	final Callback callback;
	final Item[] includes;
	
	SecondIncludeHandler(Callback callback, Item[] includes) {
		this.callback = callback;
		this.includes = includes;
	}
	
	@Override
	public void onProgress(float progress) {
	}

	@Override
	public void onError(TaskException e) {
		callback.onError(e);
	}
	
	@Override
	public void onSuccess(Object result) {		
		applySecondInclude((WorldData)result);
	}
	
	public void applySecondInclude(WorldData worldData) {
		// continue adding second include ...
		MapIncludeLoader.loadIncludeInto(callback, includes[1], worldData);
	}
}
