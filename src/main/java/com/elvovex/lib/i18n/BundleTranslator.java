package com.elvovex.lib.i18n;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.Node;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.charset.CharsetBase;
import com.elvovex.lib.charset.Charsets;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.properties.OrderedProperties;
import com.elvovex.lib.a.task.Persistence;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueHolder;

import java.util.ArrayList;
import java.util.List;

public class BundleTranslator implements Translator {

	/** The charset type used to read and write bundle files. */
	public static final CharsetBase defaultType = Charsets.DEFAULT;
	
	/** This performs the actual test on what the default type is. */
	public static final boolean isDefaultType = (defaultType == Charsets.DEFAULT);
	
	public static boolean isBundle(Handle handle) {
		return isBundle(handle, "msg_bundle", "properties");
	}

	public static boolean isBundle(Handle handle, String prefix, String suffix) {
		boolean bundle = false;

		if (handle != null && !handle.isDirectory2()) {
			// check extension
			String fileName = handle.getName2();
			if (fileName.startsWith(prefix) && fileName.endsWith("." + suffix)) {
				// yep, valid properties file
				bundle = true;
			}
		}

		return bundle;
	}

	public static LocaleSettings localeOf(Handle handle) {
		return localeOf(handle, "msg_bundle", "properties");
	}
	
	public static LocaleSettings localeOf(Handle handle, String prefix, String suffix) {
		LocaleSettings locale;
		
		if (isBundle(handle, prefix, suffix)) {
			String name = handle.getName2();
			int start = prefix.length();
			// The extra one accounts for the dot before the suffix, e.g.
			// "msg_bundle_de.properties" gives "_de".
			int end = name.length() - suffix.length() - 1;
			String localestr = name.substring(start, end);
			if (!"".equals(localestr)) {
				// The leading underscore is dropped before parsing; a bare "msg_bundle.properties"
				// yields a null locale, meaning the default bundle.
				locale = LocaleSettings.parse(localestr.substring(1));
			} else {
				locale = null;   
			}
		} else {
			// Callers must check isBundle first, since a non-bundle handle throws here rather than
			// returning null.
			throw new RuntimeException("Not a messages bundle. Check with prop(...) first.");
		}
		
		return locale;
	}
	
	public static Handle bundleFor(Handle handle, LocaleSettings locale) {
		return bundleFor(handle, locale, "msg_bundle", "properties");
	}
	
	public static Handle bundleFor(Handle handle, LocaleSettings locale, String prefix, String suffix) {
		// resolve the path for this bundle/locale
		return Services.getPlatform().getValue(handle.getType(), 
				handle.getPath2() + prefix + (locale != null ? "_" + locale.toText(false) : "") + "." + suffix);
	}
	
	public static LocaleSettings[] listLocales(Handle handle, String prefix, String suffix) {
		try {
			// get a list of all locales
			List locales = new ArrayList(64); // avoid dynamic growing
			String prefixCheck = prefix + "_";
			String endingCheck = "." + suffix;
			Handle[] candidates = handle.getChildren();
			for (int i = 0; i < candidates.length; i++) {
				String name = candidates[i].getName2();
				if (name.startsWith(prefixCheck) && name.endsWith(endingCheck)) {
					// found possible one
					LocaleSettings locale = LocaleSettings.parse(name.substring(prefixCheck.length(), name.length() - endingCheck.length()));
					if (locale != null) {
						locales.add(locale);
					}			
				}
			}

			// prepare
			return (LocaleSettings[]) locales.toArray(new LocaleSettings[locales.size()]);
		} catch (Exception error) {
			Log2.warn("Error listing translation bundle files.", error);
			// Any failure while listing yields an empty array instead of propagating, after
			// logging a warning.
			return new LocaleSettings[0]; 
		}
	}

	
	public static void loadBundle(Callback callback, Handle handle, LocaleSettings locale) {
		loadBundle(callback, handle, locale, "msg_bundle", "properties");
	}

	public static void loadBundle(Callback callback, Handle handle, LocaleSettings locale, String prefix, String suffix) {
		// load the bundle file for the given locale
		ResourceLoader bundle = new ResourceLoader();
		Handle bundleHandle = bundleFor(handle, locale, prefix, suffix);
		ValueHolder value;
		try {
			// in case the file does not exist
			if (bundleHandle.exists()) {
				value = bundle.loadResourceWith(bundleHandle, defaultType);
			} else {
				// A missing bundle file is not an error: the callback later receives a translator
				// with empty properties.
				value = null;
			}
		} catch (Exception error) {
			// A failure on the synchronous part reports to the callback and stops, so no progress
			// listener is attached.
			callback.onError(TaskException.wrap(error));
			return;
		}
		
		// async load
		bundle.setProgressListener(new LoadCallback(callback, value, locale)); 
	}

	private LocaleSettings locale;
	private OrderedProperties data;

	public BundleTranslator(LocaleSettings locale, OrderedProperties data) {
		this.locale = locale;
		this.data = data;
	}

	@Override
	public LocaleSettings getLocale() {
		return locale;
	}

	@Override
	public String translate(String unlocalized) {
		// Returns null for keys absent from the bundle, which LocalizerList passes on as "no
		// translation".
		return data.get(unlocalized);
	}

	/**
	 * Loads the file and passes its text, with the names found in comments, to the callback.
	 * @param callback the callback.
	 * @param file the file handle.
	 */
	public static void loadFile(Callback callback, Data file) {
		// load file resource and start async load
		ResourceLoader.loadWithDecoder(new BundleCallback(callback), file, defaultType);
	}

	/**
	 * Stores the content to the bundle file.
	 * @param callback the callback.
	 * @param bundle the bundle handle.
	 * @param content the content.
	 */
	public static void storeMessages(Node bundle, String content, Listener callback) {
		// Writes asynchronously using the bundle charset.
		Persistence.writeStringAsyncWithOptions(callback, content, bundle, defaultType);
	}


}
