/*
 * Finishes a mode catalog load once its file store arrives. load writes the step ids, the store
 * and the settings handle into the target, then passes it to the callback. Errors go straight to
 * the callback and leave the target unchanged.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.tutor.core.FileStore;
import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;

/**
 * Completes loading of a mode once its file store is available.
 */
final class ModeBundleLoader implements Callback {
	
	final ItemCatalogBase target;
	final Handle context;
	final StepId[] bundles;
	final ValueHolder holder;
	final Callback callback;
	
	ModeBundleLoader(ItemCatalogBase target, StepId[] bundles, Handle context, ValueHolder holder, Callback callback) {
		this.target = target;
		this.bundles = bundles;
		this.context = context;
		this.holder = holder;
		this.callback = callback;
	}

	@Override
	public void onProgress(float progress) {
	}

	@Override
	public void onSuccess(Object result) {
		// continue with load..
		load((FileStore) result);
	}

	@Override
	public void onError(TaskException error) {
		callback.onError(error);
	}

	public void load(FileStore store) {
		// setup
		target.items = bundles;
		target.itemStore = store;
		target.settingsFile = context;
		// The holder is filled before the callback runs, so code reading it from inside the
		// callback already sees the target.
		holder.value = target;
		// done with load
		callback.onSuccess(holder.value);
	}
}
