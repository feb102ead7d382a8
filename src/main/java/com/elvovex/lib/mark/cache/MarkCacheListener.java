/*
 * Completes a MarkCache.fetchAll call that needed the store. It appends each fetched asset to the
 * list of buffered ones, caches it under its token, and then passes the whole list downstream
 * once. Errors go straight downstream without caching anything, and progress is ignored.
 */
package com.elvovex.lib.mark.cache;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;

class MarkCacheListener implements Callback {

	final MarkCache owner;
	final KeyedList marks;
	final Callback downstream;
	
	MarkCacheListener(MarkCache owner, KeyedList marks, Callback downstream) {
		this.owner = owner;
		this.marks = marks;
		this.downstream = downstream;
	}

	@Override
	public void onSuccess(Object result) {
		onMarksLoaded((KeyedList)result);
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}

	
    // callback //
    
    public void onMarksLoaded(KeyedList result) {
    	// put found marks into buffer
    	for (int i = 0; i < result.size(); i++) {
    		Asset mark = (Asset)result.get(i);
    		marks.add(mark);
    		// Keyed by the asset's own token, so later fetchAll calls find it without a request.
    		owner.buffer.put(mark.getToken(), mark);
    	}
    	
    	// done
		downstream.onSuccess(marks);
    }

	@Override
	public void onError(TaskException error) {
		// forward
		downstream.onError(error);
	}
}
