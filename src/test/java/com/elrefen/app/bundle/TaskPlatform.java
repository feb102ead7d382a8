package com.elrefen.app.bundle;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.plaf.impl.AtOncePlatform;
import com.elvovex.lib.math.Version;

/**
 * Test stand-in for the device platform: tells the time and runs each scheduled or posted task at once, on the
 * calling thread.
 */
final class TaskPlatform extends AtOncePlatform {

	TaskPlatform() {
		setInfo(new Configuration(new Version(1), null, false, "test", "test", "test", "http://localhost", null, null));
	}

	static void install() {
		Services.setPlatform(new TaskPlatform());
	}

	@Override
	public Logger getLogger() {
		return Logger.NO_OP;
	}
}
