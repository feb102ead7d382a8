/*
 * Continues award loading after the saved stats file was read: the loaded value goes to the
 * provider step as the local stats. If reading fails, the error is logged and loading continues
 * with null stats, so the store starts at zero rather than failing.
 */
package com.elvovex.lib.award;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.properties.TypedProperties;

final class AwardStatsLoadCallback implements Listener {

	final Callback provider;

	final ValueHolder result;

	final ValueHolder statsResult;
	final Listing[] awards;

	final Handle listener;

	AwardStatsLoadCallback(Callback provider, ValueHolder result, ValueHolder statsResult, Listing[] awards, Handle listener) {
		this.provider = provider;
		this.result = result;
		this.statsResult = statsResult;
		this.awards = awards;
		this.listener = listener;
	}

	@Override
	public void onProgress(float progress) {
		// ignore
	}

	@Override
	public void onDone() {
		// The cast requires statsResult to hold a TypedProperties; any other type throws
		// ClassCastException here.
		AwardStore.loadWithProvider(provider, result, (TypedProperties)statsResult.value, awards, listener);
	}

	@Override
	public void onError(TaskException terror) {
		// error loading the storage so we revert to defaults
		Log2.warn("Error loading stat preferences (we continue nevertheless).", terror);
		AwardStore.loadWithProvider(provider, result, null, awards, listener);
	}

}
