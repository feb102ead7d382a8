/*
 * Forwards libGDX log, error and debug calls to the shared AndroidLogger at the matching level.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.ApplicationLogger;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.AndroidLogger;

/**
 * Passes libGDX log output on to the platform logger.
 */
class LibgdxLogger implements ApplicationLogger {

	final AndroidGdxApplication owner;
	
	LibgdxLogger(AndroidGdxApplication owner) {
		this.owner = owner;
	}
	
	@Override
    public void log(String tag, String message) {
		// Each method drops the tag and passes on only the message and any throwable.
		AndroidLogger.instance.info(message);
	}

	@Override
    public void log(String tag, String message, Throwable exception) {
		// libGDX's general log level is sent to the info level of the target logger.
		AndroidLogger.instance.info(message, exception);
	}

	@Override
    public void error(String tag, String message) {
		AndroidLogger.instance.error(message);
	}

	@Override
    public void error(String tag, String message, Throwable exception) {
		AndroidLogger.instance.error(message, exception);
	}

	@Override
    public void debug(String tag, String message) {
		AndroidLogger.instance.debug(message);
	}

	@Override
    public void debug(String tag, String message, Throwable exception) {
		AndroidLogger.instance.debug(message, exception);
	}
	
}
