package com.elvovex.lib.boot.plaf.impl.base;

import com.elvovex.lib.boot.core.system.ClipboardService;
import com.elvovex.lib.boot.config.DefaultProperty;
import com.elvovex.lib.boot.config.Holder;
import com.elvovex.lib.boot.core.system.log.Log;

/**
 * Implementation support for clipboard handling that backs-up the system clipboard in a
 * local cache and survives failures of the system clipboard.
 * 
 */
public abstract class ClipboardBase extends ClipboardService {
	
	private DefaultProperty cache = new DefaultProperty();
	
	protected ClipboardBase() {
	}
	
	@Override
	public final Holder getClipboard() {
		// read system clipboard if possible, read from cache otherwise
		try {
			// Any exception from the system clipboard falls back to the cached holder, which holds
			// the last content written successfully.
			return readSystemClipboard();
		} catch (Exception e) {
			Log.error("Error obtaining clipboard content.", e);
			return cache.getHolder();
		}
	}
	
	@Override
	public final void setClipboard(Holder holder) {
		// The cache is updated only after the system write succeeds; if the write fails, the cache
		// keeps the previous content and the error is only logged.
		try {
			// write to system if possible
			writeSystemClipboard(holder);
			
			// write to cache
			cache.setHolder(holder);
		} catch (Exception e) {
			Log.error("Error setting clipboard content.", e);
		}
	}
	
	protected abstract void writeSystemClipboard(Holder holder);
	
	protected abstract Holder readSystemClipboard();

}
