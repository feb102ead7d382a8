package com.elrefen.app.command;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Environment;
import com.elvovex.lib.boot.config.LaunchMode;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.config.StorageType;
import com.elvovex.lib.boot.log.Level;
import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.log.MemoryLogger;
import com.elvovex.lib.boot.plaf.impl.AtOncePlatform;
import com.elvovex.lib.choice.LocaleSettings;

/**
 * Stand-in for the device (tests only): tells the time, runs the work handed to it at once, keeps the log in memory and describes an
 * Android test build (so the computer players' errors are logged), which is all the game's rules
 * and the computer players ask of it.
 */
public class DeviceStandIn extends AtOncePlatform {

	/** The log lines written while the device is installed. */
	public final MemoryLogger log = new MemoryLogger(256, 256);

	protected DeviceStandIn() {
		setInfo(new Configuration(null, null, true, "Test", "test", "test", "http://localhost", null, null));
	}

	/** Installs a fresh device as the program's platform and returns it. */
	public static DeviceStandIn install() {
		DeviceStandIn device = new DeviceStandIn();
		Services.setPlatform(device);
		return device;
	}

	/** The calling thread is the render thread. */
	@Override
	public boolean isRenderThread() {
		return true;
	}

	@Override
	public Logger getLogger() {
		return log;
	}

	@Override
	public Environment getEnvironment() {
		return new Environment() {
			public String getAppId() { return "test"; }
			public String getAppName() { return "Test"; }
			public LocaleSettings getLocale() { return null; }
			public Platform getPlatform() { return Platform.MOBILE_ANDROID; }
			public String getVersion() { return "0"; }
			public String getBuild() { return "0"; }
			public String getVendor() { return null; }
			public String getUrl() { return null; }
			public String getSecret() { return null; }
			public boolean isDebug() { return false; }
			public long getStartTime() { return 0; }
			public long getEndTime() { return Runtime.getRuntime().maxMemory(); }
			public LaunchMode getLaunchMode() { return null; }
			public StorageType getStorageType() { return null; }
		};
	}
}
