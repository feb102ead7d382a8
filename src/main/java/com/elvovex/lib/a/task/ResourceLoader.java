package com.elvovex.lib.a.task;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.Item;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.font.BitmapFont;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.codec.stream.AsyncByteReader;
import com.elvovex.lib.codec.stream.CharsetReader;
import com.elvovex.lib.codec.stream.ConditionalReader;
import com.elvovex.lib.charset.CharsetBase;
import com.elvovex.lib.i18n.BundleTranslator;
import com.elvovex.lib.i18n.Localizer;
import com.elvovex.lib.i18n.Translator;
import com.elvovex.lib.skin.SkinDefault;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks a group of asynchronous loads and reports the combined progress,
 * success or failure to a single listener.
 */
public final class ResourceLoader {
	
	private final Object lock = new Object();
	private List listeners = new ArrayList();
	private List failureList = new ArrayList();
	private Listener progressListener = null;
	private int pending = 0;
	private int completed = 0;
	private int failed = 0;
	private boolean cancelOnFailure;
	
	public ResourceLoader(boolean cancelOnFailure) {
		this.cancelOnFailure = cancelOnFailure;
	}

	public ResourceLoader() {
		this(true);
	}
	
	/** Same as load: reads the bytes behind the location (a file handle) asynchronously. */
	public static void loadLocationAsync(Callback callback, Data location) {
		load(callback, location);
	}

	public static void load(Callback callback, Data resource) {
		// read the resource's bytes asynchronously
		AsyncByteReader reader = AsyncByteReader.create(resource.openStream());
		ConditionalReader.wrap(reader).subscribe(new ByteLoadListener(callback, resource));
	}
	
	/**
	 * Reads the whole text synchronously. The finally block seeks the reader to its end even when
	 * reading fails.
	 */
	public static String loadText(Data resource, CharsetBase charset) throws TaskException {
		CharsetReader reader = null;
		try {
			reader = CharsetReader.of(new AsyncByteReader(resource.openStream()), charset);
			return reader.readText().toString();
		} finally {
			if (reader != null) {
				reader.seekEnd();
			}
		}
	}
	
	public static void loadDefault(Callback callback, Data resource) {
		// read the resource asynchronously and decode it into a string
		loadWithDecoder(callback, resource, null);
	}
	
	public static void loadWithDecoder(Callback callback, Data resource, CharsetBase charset) {
		// read the resource asynchronously and decode it into a string
		AsyncByteReader reader = AsyncByteReader.create(resource.openStream());
		CharsetReader charsetReader = CharsetReader.of(ConditionalReader.wrap(reader), charset);
		charsetReader.subscribe(new StringLoadListener(callback, resource));
	}
	
	/**
	 * pending is incremented outside the lock, so tasks should be created before any of them can
	 * complete.
	 */
	public Listener newProgressListener() {
		pending++;

		// return an actual callback
		return new ProgressCallback(this);
	}

	public Callback newCallback() {
		return newCallback(null);
	}
	
	public Callback newCallback(SettableValueHolder holder) {
		pending++;
		
		// return an actual callback
		return new ObjectLoadCallback(this, holder);
	}

	/**
	 * Same as newCallback(holder): a new task whose value goes into the holder.
	 */
	public Callback addResult(SettableValueHolder holder) {
		return newCallback(holder);
	}

	/**
	 * Same as setProgressListener: the listener is told when every task has completed.
	 */
	public void addResult(Listener listener) {
		setProgressListener(listener);
	}

	/**
	 * Same as setProgressListener: the listener is told when every task has completed.
	 */
	public void addListener(Listener listener) {
		setProgressListener(listener);
	}

	private Callback newResultCallback(ValueHolder result, Data resource) {
		pending++;
		return new ResultLoadCallback(this, result, resource);
	}

	/** Same as newCallback(holder): a new task whose value goes into the holder. */
	public Callback loadResource(SettableValueHolder holder) {
		return newCallback(holder);
	}

	public ValueHolder loadResource(Data resource) {
		// simple create and return the resource (and keep track of loading)
		ValueHolder result = new ValueHolder();
		loadDefault(newResultCallback(result, resource), resource);
		return result;
	}
	
	public ValueHolder loadResourceWith(Data resource, CharsetBase charset) {
		// simple create and return the resource (and keep track of loading)
		ValueHolder result = new ValueHolder();
		loadWithDecoder(newResultCallback(result, resource), resource, charset);
		return result;
	}
	
	public ValueHolder loadResourceDirect(Data resource) {
		// simple create and return the resource (and keep track of loading)
		ValueHolder result = new ValueHolder();
		Services.getResources().draw(newResultCallback(result, resource), resource);
		return result;
	}
	
	public ValueHolder loadResourceDeferred(Data resource) {
		// simple create and return the resource (and keep track of loading)
		ValueHolder result = new ValueHolder();
		Services.getResources().draw2(newResultCallback(result, resource), resource);
		return result;
	}
	
	public ValueHolder loadResourceRaw(Data resource) {
		// simple create and return the resource (and keep track of loading)
		ValueHolder result = new ValueHolder();
		TypedProperties.loadAsync(newResultCallback(result, resource), resource);
		return result;
	}
	
	/** Loads the text bundle in the given language, as loadLocale. */
	public ValueHolder loadResourceWithQuery(Handle resource, LocaleSettings query) {
		return loadLocale(resource, query);
	}

	public ValueHolder loadResourceWithQuery(Data resource, ScaleMode query) {
		// simple create and return the resource (and keep track of loading)
		ValueHolder result = new ValueHolder();
		Services.getResources().draw(newResultCallback(result, resource), resource, query);
		return result;
	}
	
	public ValueHolder loadResourceAlt(Data resource) {
		// simple create and return the resource (and keep track of loading)
		ValueHolder result = new ValueHolder();
		Services.getStorage().loadSound(newResultCallback(result, resource), resource);
		return result;
	}
	
	public ValueHolder loadResourceAltWith(Data resource, Releasable decoder) {
		// simple create and return the resource (and keep track of loading)
		ValueHolder result = new ValueHolder();
		Services.getStorage().loadSound(newResultCallback(result, resource), resource, decoder);
		return result;
	}
	
	public ValueHolder loadResourceAltDeferred(Data resource) {
		// simple create and return the resource (and keep track of loading)
		ValueHolder result = new ValueHolder();
		Services.getStorage().loadMusic(newResultCallback(result, resource), resource);
		return result;
	}
	
	public ValueHolder loadTransformed(Data source, Data transformed) {
		// simple create and return the resource (and keep track of loading)
		ValueHolder result = new ValueHolder();
		BitmapFont.drawText(newResultCallback(result, transformed), source, transformed);
		return result;
	}

	public ValueHolder loadLocation(Item item) {
		ValueHolder result = new ValueHolder();
		SkinDefault.loadResources(newResultCallback(result, item), item);
		return result;
	}
	
	public ValueHolder loadBundle(Handle handle) {
		return loadBundleNamed(handle, "msg_bundle", "properties");
	}
	
	/**
	 * The locale list is known immediately, so this counts as one task that completes on the spot.
	 */
	public ValueHolder loadBundleNamed(Handle handle, String name, String ext) {
		// the result is the list of available locales
		pending++;
		ValueHolder result = new ValueHolder();
		result.value = BundleTranslator.listLocales(handle, name, ext);
		addResult(result.value);
		return result;
	}
	
	public ValueHolder loadAllLocales(Handle handle) {
		return loadAllLocalesNamed(handle, "msg_bundle", "properties");
	}
	
	public ValueHolder loadAllLocalesNamed(Handle handle, String name, String ext) {
		ValueHolder holder = new ValueHolder();
		
		// check existing locales: this is our result for multi-bundles 
		LocaleSettings[] bundleLocales = BundleTranslator.listLocales(handle, name, ext);
		
		// All locale bundles together count as one pending task; the BundleLoadCallback that
		// completes the set reports the single result.
		if (bundleLocales.length > 0) {
			// this counts as one result only:
			pending++;
			
			// let's load each.
			Translator[] translators = new Translator[bundleLocales.length];
			for (int i = 0; i < bundleLocales.length; i++) {
				LocaleSettings locale = bundleLocales[i];
				BundleTranslator.loadBundle(
					new BundleLoadCallback(this, translators, bundleLocales, holder, handle, name, locale, ext),
					handle, locale, name, ext);
			}
		}
		return holder;
	}
	
	public ValueHolder loadLocale(Handle handle, LocaleSettings locale) {
		return loadLocaleNamed(handle, locale, "msg_bundle", "properties");
	}
	
	public ValueHolder loadLocaleNamed(Handle handle, LocaleSettings locale, String name, String ext) {
		ValueHolder result = new ValueHolder();
		
		// A null locale returns Localizer.NONE at once and adds nothing to pending.
		if (locale == null) {
			// no localizer
			result.value = Localizer.NONE;
		} else {
			pending++;
			BundleTranslator.loadBundle(
				new ResourceLoadCallback(this, result, handle, name, locale, ext),
				handle, locale, name, ext);
		}
		
		return result;
	}
	
	/**
	 * The listener must not be null. It is told 0 first, and it completes at once if every task
	 * has already finished.
	 */
	public void setProgressListener(Listener listener) {
		synchronized (lock) {
			// update current callback (should be single-used)
			this.progressListener = listener;
			
			// notify
			progressListener.onProgress(0);
			
			// in case we already completed everything
			notifyIfComplete();
		}
	}
	
	/**
	 * Must run while holding lock. Zero tasks also count as complete, so with nothing pending the
	 * listener gets success straight away.
	 */
	private void notifyIfComplete() {
		if (pending == completed) {
			boolean success = (failed == 0);
			
			// on failure, release the loaded resources if requested
			if ((!success) && (cancelOnFailure)) {
				for (int i = 0; i < listeners.size(); i++) {
					Retainable resource = (Retainable) listeners.get(i);
					resource.release();
				}
			}
			listeners.clear();
			pending = 0;
			completed = 0;
			failed = 0;
			
			// we first clear internally and then notify the listener
			Listener callback = this.progressListener;
			this.progressListener = null;
			if (success) {
				callback.onProgress(1);
				try {
					callback.onDone();
				} catch (Exception exception) {
					Log2.error("Error handling success.", exception);
				}
			} else {
				callback.onProgress(1);
				try {
					TaskException[] fails = (TaskException[]) failureList.toArray(new TaskException[failureList.size()]);
					TaskException failure = FailureBin.combine(fails);
					failureList.clear();
					callback.onError(failure);
				} catch (Exception exception) {
					Log2.error("Error handling failure.", exception);
				}
			}
		} else if (pending > 0) {
			// Progress counts only successful tasks; with 4 pending, 3 completed and 1 failed it
			// reports 0.5.
			progressListener.onProgress((float)(completed - failed) / (float)(pending));
		}
	}
	
	void onStepComplete() {
		synchronized (lock) {
			completed++;
			if (progressListener != null) {
				notifyIfComplete();
			}
		}
	}
	
	void addResult(Object result) {
		synchronized (lock) {
			if (result instanceof Retainable) {
				listeners.add((Retainable)result);
			}
			
			completed++;
			if (progressListener != null) {
				notifyIfComplete();
			}
		}
	}
	
	void addFailure(TaskException exception) {
		synchronized (lock) {
			failureList.add(exception);
			
			completed++;
			failed++;
			if (progressListener != null) {
				notifyIfComplete();
			}
		}
		
		// FailureBins and null failures are not logged, only single errors.
		if (!(exception instanceof FailureBin)) {
			if (exception != null) {
				Log2.debug(exception.toString());
			}
		}
	}

	/** Same as loadResourceDirect(item): a holder the item's loaded bitmap goes into. */
	public ValueHolder holderFor(Item item) {
		return loadResourceDirect(item);
	}

	/** Same as setProgressListener: the listener runs once every queued load has completed. */
	public void start(Listener listener) {
		setProgressListener(listener);
	}
}
