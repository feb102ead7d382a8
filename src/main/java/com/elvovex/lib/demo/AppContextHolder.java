/*
 * Holds one process-wide AppContext in a static field; setContext replaces it, and getContext
 * returns null until it is first set.
 */
package com.elvovex.lib.demo;

import com.elvovex.lib.boot.app.config.core.Tagged;

public final class AppContextHolder implements Tagged {

	private static AppContext context;
	
	public static AppContext getContext() {
		return context;
	}
	
	public static void setContext(AppContext context) {
		AppContextHolder.context = context;
	}
	
}
