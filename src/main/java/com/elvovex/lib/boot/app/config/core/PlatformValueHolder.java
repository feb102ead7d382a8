package com.elvovex.lib.boot.app.config.core;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.plaf.LookAndFeel;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a value tied to the current LookAndFeel and conveniently and efficiently
 * returns the current value. If there is no current platform, then the last 
 * set value is returned.
 */
public final class PlatformValueHolder {

	
	// attributes
	
	private Object fallbackValue;
	/**
	 * Keyed by the platform object, so two platforms never share a value; null values are never
	 * stored, they remove the entry.
	 */
	private final Map valuesByPlatform = new HashMap(4);
	/**
	 * Guards only the map; the fallback field is read and written outside this lock.
	 */
	private final Object lock = new Object();
	
	
	// construction
	
	private PlatformValueHolder() {}
	
	/**
	 * Creates a new platform value instance.
	 * @return the new instance
	 */
	public static PlatformValueHolder create() {
		// No initial value: get returns null until set is called for the matching platform or
		// fallback.
		return new PlatformValueHolder();
	}
	
	
	// methods
	
	/**
	 * Returns the current value or if there is no current platform
	 * the last set value.
	 * @return the value
	 */
	public Object get() {
		Object value = null;
		// With a thread platform, the fallback is never consulted, so an unset platform yields
		// null even when a fallback exists.
		if(Services.hasThreadPlatform()) {
			// get value for platform
			LookAndFeel platform = Services.getPlatform();			
			synchronized(lock) {
				value = valuesByPlatform.get(platform);
			}
		} else {
			// get the fallback value
			value = this.fallbackValue;
		}
		return value;
	}

	/**
	 * Sets the value for the current platform or if not available
	 * sets the fallback value instead.
	 * @param value the value to set
	 */
	public void set(Object value) {
		// Which slot is written depends on the calling thread, so a value set off-platform is
		// invisible to platform threads and vice versa.
		if(Services.hasThreadPlatform()) {
			// set value for platform
			LookAndFeel platform = Services.getPlatform();			
			synchronized(lock) {
				// remove value from mapping?
				if(value == null) {
					valuesByPlatform.remove(platform);
				}
				
				// set value in mapping
				else {
					valuesByPlatform.put(platform, value);
				}
			}
		} else {
			// set the fallback value
			this.fallbackValue = value;
		}
	}
	
}
