/*
 * Adapts a load of a LazyPict's source for loadBytes. On success the caller's callback goes on to
 * the loaded pict's loadBytes, and a null result reports success with null. Errors pass straight
 * through, and progress is dropped.
 */
package com.elvovex.lib.core.pict;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.pict.Pict;

class LazyPictCallback implements Callback {

	final LazyPict pict;
	final Callback callback;
	
	LazyPictCallback(final LazyPict pict, final Callback callback) {
	  this.pict = pict;
	  this.callback = callback;
	}

	@Override
	public void onSuccess(final Object result) {
	  deliver((Pict)result);
	}

	@Override
	public void onProgress(final float progress) {
	}

	public void deliver(final Pict pict) {
	  if (pict != null) {
		pict.loadBytes(callback);
	  }
	  else {
		// No pict was loaded, just indicate that the lazy pict is done without a pict
		callback.onSuccess(null);
	  } 
	}
	
	@Override
	public void onError(final TaskException error) {
	  callback.onError(error);
	}

}
