/*
 * Holds per-wall state for WallService: the cached marker and loaded flag, plus a refresh cycle in
 * which listeners queue on pendingCallbacks and share one loadCount request. refreshIfStale and
 * addCallback start that cycle and SessionLoadCallback ends it.
 */
package com.elvovex.lib.b.e.d.wall;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.RenderThreadCheck;
import com.elvovex.lib.suid.Keyable;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncWrapper;
import com.elvovex.lib.service.news.key.SuidKey;

import java.util.ArrayList;
import java.util.List;

public class WallSession extends AsyncWrapper {

	private Keyable key;

	final Object lock = new Object();

	/**
	 * Non-null only while a count request is out; swapped under lock together with
	 * SessionLoadCallback.
	 */
	List pendingCallbacks;
	long lastUpdate;
	boolean failed;
		
	
	long lastSync = 0L;
	SuidKey marker = null;
	
	boolean loaded = false;
	
	WallSession(WallService service, Keyable key) {
		super(service);
		this.key = key;
		// MIN_VALUE makes the first refreshIfStale check stale.
		this.lastUpdate = Long.MIN_VALUE;
		this.failed = false;
	}

	@Override
	public AsyncBase getBase() {
		return getService();
	}
	
	public WallService getService() {
		return (WallService)super.getBase();
	}
	
	public Keyable getKey() {
		return key;
	}
	
	public long getLastSync() {
		return lastSync;
	}

	public void refreshIfStale(boolean exists) {
		RenderThreadCheck.check();
		boolean request = false;
		synchronized(lock) {
			// Stale age is 30 s for a new entry or 60 s for an existing one, plus 120 s after a
			// failure; for example, existing and failed waits 180 s past lastUpdate.
			if (pendingCallbacks == null && lastUpdate < Clock.now() - (exists ? 60000L : 30000L) - (failed ? 120000L : 0L)) {
				request = true;
			}
		}
		if (request) {
			// request a refresh:
			addCallback(Listener.NOOP);
		}
	}

	public void addCallback(Listener listener) {
		RenderThreadCheck.check();
		
		// add listener
		boolean sendRequest;
		synchronized(lock) {
			List callbacks = pendingCallbacks;
			// The first listener creates the list and triggers the request; later ones join it
			// until SessionLoadCallback clears it.
			if (callbacks == null) {
				sendRequest = true;
				callbacks = new ArrayList(2);
			} else {
				sendRequest = false;
			}
			// add to the callbacks:
			callbacks.add(listener);
			// set it:
			pendingCallbacks = callbacks;
		}
		
		// request update if this is the first callback:
		if (sendRequest) {
			getService().loadCount(new SessionLoadCallback(this), key);
		}
	}

	public void request(Callback callback, String message) {
		getService().request(callback, key, message);
	}
	
	public void fetch(Listener callback, SuidKey marker) {
		getService().fetch(callback, marker);
	}
	
	public void fetchWith(Listener callback, SuidKey marker) {
		RenderThreadCheck.check();
		// Set before the remote call, so load returns this marker at once even if the fetch later
		// fails.
		this.loaded = true;
		this.marker = marker;
		this.lastSync = 0L;
		getService().fetchWith(new SessionCallback(this, callback), marker);
	}

	public void load(Callback callback) {
		RenderThreadCheck.check();
		// Once loaded, the cached marker is returned directly with no backend call.
		if (loaded) {
			callback.onSuccess(marker);
		} else {
			getService().loadMarker(new SessionRequestCallback(this, callback), key);
		}
	}
	
	public void loadRange(Callback callback, long offset, long size, SuidKey hint) {
		getService().loadRange(callback, offset, size, key, hint);
	}
	
}
