/*
 * Listens to an asynchronous bundle load, forwarding progress and errors to the wrapped callback.
 * When the load is done, it hands over a BundleTranslator built from the value loaded beforehand.
 */
package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.properties.OrderedProperties;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;

final class LoadCallback extends ThreadedListener {
	
	final Callback callback;
	final ValueHolder result;
	final LocaleSettings locale;
	
	LoadCallback(Callback callback, ValueHolder result, LocaleSettings locale) {
		this.callback = callback;
		this.result = result;
		this.locale = locale;
	}
	
	@Override
	public void doProgress(float progress) {
		callback.onProgress(progress);
	}

	@Override
	public void doDone() {
		OrderedProperties props;
		// A null result means the bundle file did not exist. An empty property set is used
		// instead, so the translator still gets created and the lookups have nothing to find.
		if (result != null) {
			props = OrderedProperties.parse((String) result.value);
		} else {
			props = new OrderedProperties();
		}
		callback.onSuccess(new BundleTranslator(locale, props));
	}

	@Override
	public void doError(TaskException error) {
		callback.onError(error);
	}

}
