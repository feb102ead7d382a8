/*
 * Continues award loading when no saved stats file was found. Once the loader finishes, it goes on
 * to the provider step with no stats, and it forwards any loading error to the caller's callback
 * instead of building a store.
 */
package com.elvovex.lib.award;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;

final class AwardLoadCallback implements Listener {

	final Callback provider;

	final ValueHolder result;
	final Listing[] awards;

	final Handle listener;

	AwardLoadCallback(Callback provider, ValueHolder result, Listing[] awards, Handle listener) {
		this.provider = provider;
		this.result = result;
		this.awards = awards;
		this.listener = listener;
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}

	@Override
	public void onDone() {
		// Null stats make the store start with every value at zero and skip the lock check.
		AwardStore.loadWithProvider(provider, result, null, awards, listener);
	}

	@Override
	public void onError(TaskException terror) {
		// pass the error on
		provider.onError(terror);
	}

}
