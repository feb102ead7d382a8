package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

/**
 * Stores discovered data in the network discovery and notifies the listener.
 * 
 */
class NetworkDiscoveryCallback implements Callback {

	final NetworkDiscovery owner;
	final Listener listener;
	
	NetworkDiscoveryCallback(NetworkDiscovery owner, Listener listener) {
		this.owner = owner;
		this.listener = listener;
	}
	
	@Override
	public void onSuccess(Object result) {
		EntryCache data = (EntryCache)result;
		handleDiscovery(data);
	}

	@Override
	public void onProgress(float current) {
		// ok we have no progress information
	}

	/**
	 * The first result is adopted as the instance itself, so later merges change that same object
	 * the source delivered.
	 */
	public void handleDiscovery(EntryCache discover) {
		// set data and notify
		synchronized (owner.lock) {
			if (owner.discovery == null) {
				// first time... simply set
				owner.discovery = discover;
				
			} else {
				// add if new
				owner.discovery.addAll(discover);
			}
		}

		// done
		listener.onDone();		
	}

	/**
	 * Failures leave any earlier discovery untouched.
	 */
	@Override
	public void onError(TaskException failure) {
		// send error to actual listener
		listener.onError(failure);
	}
}
