/*
 * Sends log records to the libgdx application logger, prefixing each message with the level's
 * character. Records at level W or above go to the error channel and lower ones to the normal log,
 * with the exception attached when present.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.elvovex.lib.boot.log.BaseLogger;
import com.elvovex.lib.boot.log.Level;

/**
 * Implements logging on top of libgdx.
 */
public final class GdxLogger extends BaseLogger {
	
	/**
	 * Synchronized so that concurrent callers hand their records to libgdx one at a time.
	 */
	@Override
	public synchronized void log(Level level, String message, Throwable exception) {
		// log to libgdx.
		Application logger = Gdx.app;
		// Before a libgdx application exists, Gdx.app is null and the record is dropped silently.
		if (logger != null) {
			// warnings and above go to the error log
			if (level.ordinal() >= Level.W.ordinal()) {
				if (exception != null) {
					logger.error("libGDX", "(" + level.toChar() + ") " + message, exception);
				} else {
					logger.error("libGDX", "(" + level.toChar() + ") " + message);
				}
			} else {
				if (exception != null) {
					logger.log("libGDX", "(" + level.toChar() + ") " + message, exception);
				} else {
					logger.log("libGDX", "(" + level.toChar() + ") " + message);
				}
			}
		}
	}

}
