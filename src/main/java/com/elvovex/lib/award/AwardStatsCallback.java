/*
 * Final step of award loading when the session supports stats: once the session reports done, it
 * builds the store from the local stats, and the store's constructor then syncs with the provider.
 * A provider error is only logged, so loading still completes.
 */
package com.elvovex.lib.award;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.TypedProperties;

final class AwardStatsCallback implements Listener {

	final Callback provider;

	final ValueHolder result;

	final TypedProperties stats;
	final Listing[] awards;

	final Handle listener;

	AwardStatsCallback(Callback provider, ValueHolder result, TypedProperties stats, Listing[] awards, Handle listener) {
		this.provider = provider;
		this.result = result;
		this.stats = stats;
		this.awards = awards;
		this.listener = listener;
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}

	@Override
	public void onDone() {
		// old values from local file
		AwardStore.loadLocal(provider, result, stats, awards, listener);
	}

	@Override
	public void onError(TaskException terror) {
		// just move on...
		Log2.info("Error loading provider stats!", terror);
		// Falls through to the local build so the caller's callback still receives a store.
		onDone();
	}

}
