package com.elvovex.lib.boot.app.config.core;

/**
 * Reference counting for shared resources.
 */
public interface Retainable {

	// disposal/management

	public void retain();

	/**
	 * Undoes one earlier retain; the holder must not use the resource after its own call.
	 */
	public void release();

}
