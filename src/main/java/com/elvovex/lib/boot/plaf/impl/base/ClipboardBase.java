package com.elvovex.lib.boot.plaf.impl.base;

import com.elvovex.lib.boot.config.AbstractProperty;
import com.elvovex.lib.boot.config.DefaultProperty;
import com.elvovex.lib.boot.config.Holder;
import com.elvovex.lib.boot.log.Log2;

/**
 * Implementation support for clipboard handling that backs-up the system clipboard in a
 * local cache and survives failures of the system clipboard.
 * 
 */
public abstract class ClipboardBase extends AbstractProperty {
	
	private DefaultProperty cache = new DefaultProperty();
	
	protected ClipboardBase() {
	}
	
	@Override
	public final Holder getHolder() {
		// read system clipboard if possible, read from cache otherwise
		try {
			// Any exception from the system clipboard falls back to the cached holder, which holds
			// the last content written successfully.
			return readSystemClipboard();
		} catch (Exception e) {
			Log2.error("Error obtaining clipboard content.", e);
			return cache.getHolder();
		}
	}
	
	@Override
	public final void setHolder(Holder holder) {
		// The cache is updated only after the system write succeeds; if the write fails, the cache
		// keeps the previous content and the error is only logged.
		try {
			// write to system if possible
			writeSystemClipboard(holder);
			
			// write to cache
			cache.setHolder(holder);
		} catch (Exception e) {
			Log2.error("Error setting clipboard content.", e);
		}
	}
	
	protected abstract void writeSystemClipboard(Holder holder);
	
	protected abstract Holder readSystemClipboard();

}
