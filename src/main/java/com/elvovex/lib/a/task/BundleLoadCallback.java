/*
 * Collects the translators of one bundle loaded in several locales, with one instance per locale
 * and all instances sharing the same results and codes arrays and the same holder. Each completed
 * load fills the slot of its locale. The load that leaves no slot empty builds the combined
 * localizer and reports it to the loader once. Each failed load reports its own failure.
 */
package com.elvovex.lib.a.task;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.i18n.BundleTranslator;
import com.elvovex.lib.i18n.Localizer;
import com.elvovex.lib.i18n.Translator;

class BundleLoadCallback implements Callback {

	final ResourceLoader loader;
	/**
	 * Runs parallel to codes: slot i receives the translator whose locale equals codes[i], and
	 * access is guarded by locking this array.
	 */
	final Translator[] results;
	
	final LocaleSettings[] codes;
	final ValueHolder result;
	final Handle bundle;
	final String bundleName;
	final LocaleSettings locale;
	final String extension;
	
	BundleLoadCallback(ResourceLoader loader, Translator[] results, LocaleSettings[] codes, ValueHolder result, Handle bundle, String bundleName, LocaleSettings locale, String extension) {
		this.loader = loader;
		this.results = results;
		
		this.codes = codes;
		this.result = result;
		this.bundle = bundle;
		this.bundleName = bundleName;
		this.locale = locale;
		this.extension = extension;
	}
	
	@Override
	public void onSuccess(Object value) {
		BundleTranslator translator = (BundleTranslator) value;
		onLoaded(translator);
	}

	@Override
	public void onProgress(float completion) {
	}

	public void onLoaded(BundleTranslator translator) {
		// let's check if all are present
		int count = 0;
		
		// record which resource completed
		synchronized (results) {
			// Example: with codes [en, de], en arrives first, fills slot 0 and counts 1; de then
			// fills slot 1 and counts 2, which equals the length, so the localizer is built.
			for (int i = 0; i < codes.length; i++) {
				if (codes[i].equals(translator.getLocale())) {
					results[i] = translator;
				}
				
				if (results[i] != null) {
					count++;
				}
			}
			
			if (count == codes.length) {
				// all done -- result is ready!
				result.value = Localizer.of(results);
			}
		}
		
		// Only the callback that completed the set inside the lock reports the result.
		if (count == codes.length) {
			// register result
			loader.addResult(result.value);
		}
	}

	@Override
	public void onError(TaskException exception) {
		loader.addFailure(new TaskException(exception, "Error loading " + bundle.getType().getPrefix() + bundle.getPath2() + bundleName + "_" + locale.toText(false) + "." + extension));
	}

}
