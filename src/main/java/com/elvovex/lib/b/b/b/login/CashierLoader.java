/*
 * Finishes a background load of settings. When the threaded task completes, doDone feeds the
 * config handle and the loaded product settings into the settings store, publishes that store
 * through the result holder and reports it to the callback. Errors go straight to the callback,
 * and progress is ignored.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.choice.LocaleSettings;

final class CashierLoader extends ThreadedListener {

	final SettingsBase store;
	final Handle config;
	final ValueHolder productsHolder;
	final ValueHolder resultHolder;
	final Callback callback;

	CashierLoader(final SettingsBase store, final Handle config, final ValueHolder productsHolder, final ValueHolder resultHolder, final Callback callback) {
		this.store = store;
		this.config = config;
		this.productsHolder = productsHolder;
		this.resultHolder = resultHolder;
		this.callback = callback;
	}

	@Override
	public void doProgress(float value) {
		// no op
	}

	@Override
	public void doDone() {
		// productsHolder.value must already hold a LocaleSettings array when the task completes,
		// or this cast fails.
		store.readConfig(config, (LocaleSettings[])productsHolder.value, null);
		// The holder is filled before the callback runs, so code that reads the holder inside
		// onSuccess already sees the store.
		resultHolder.value = store;
		callback.onSuccess(resultHolder.value);
	}

	@Override
	public void doError(TaskException e) {
		callback.onError(e);
	}

}
