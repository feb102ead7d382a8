package com.elvovex.lib.boot.config;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.text.CharsetValidator;

/**
 * The configuration which is used by the applications
 * to determine feature details.
 */
public final class Configuration {

	/**
	 * A single version of this codec; any added field needs a new tag and a version branch in the
	 * reader.
	 */
	public static final ObjectSerializer SERIALIZER = new ConfigurationSerializer();
	
	
	/**
	 * The serializer uses this empty constructor and then fills the fields directly.
	 */
	Configuration() {
		// only this package can construct this class
	}

	public Configuration(Version buildInfo, Time buildTime, boolean test, String appName, String appPack, String appMode, String appPath, Store market, Edition marketMode) {
		// Only logs a bad appPath; the value is still stored as given.
		if ((appPath == null) || (!appPath.startsWith("http")) || appPath.endsWith("/")) {
			Log2.error("Configuration appPath needs to start with 'http...' and not have a '/' at the end (was \"" + appPath + "\").");
		}

		this.buildInfo = buildInfo;
		this.buildTime = buildTime;
		this.test = test;
		this.appName = appName;
		this.appPack = appPack;
		this.appPath = appPath;
		this.appMode = appMode;
		this.market = market;
		this.marketMode = marketMode;
	}

	/** Same as getBuildInfo: the version of this build. */
	public Version getVersion() {
		return getBuildInfo();
	}

	public Version getBuildInfo() {
	    return buildInfo;
	}

	public Time getBuildTime() {
		return buildTime;
	}

	/** Same as getBuildTime: the date of this build. */
	public Time getDate() {
		return getBuildTime();
	}
	
	public boolean isDebug() {
		return test;
	}

	/** Same as isDebug: a build signed with the debug key, which enables the developers' screens (GUI Test). */
	public boolean isEnabled() {
		return isDebug();
	}

	/** Same as isDebug: test builds are run by the developers, who are not held to user limits. */
	public boolean isAdmin() {
		return isDebug();
	}

	/**
	 * A test build: it loads at once, without waiting for the intro, and with the texts as they
	 * come (no language query); same as isDebug.
	 */
	public boolean isAvailable() {
		return isDebug();
	}

	/** The version of the build, as getVersion. */
	public Version getValue() {
		return getVersion();
	}

	/** The application name. 
	 * It might be null, an empty or a unicode
	 * string with any characters. */
	public String getAppName() {
		return appName;
	}

	/** Returns a safe application name. This
	 * name only uses alphanumeric characters,
	 * spaces and a dash (-). ": " is replaced
	 * by " - ". */
	public static String toSafeName(String appName) {
		// Null falls back to "Unnamed". For example, "Game: Two!" becomes "Game - Two" once the
		// colon is replaced and the '!' is stripped.
		String name = (appName != null) ? appName : "Unnamed";
		name = name.replace(": ", " - ");
		return new CharsetValidator("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 -").strip(name);
	}
	
	/** A safe version of the name. */
	public String getAppNameSafe() {
		return toSafeName(appName);
	}

	/** Returns the package name. */
	public String getAppPack() {
		return appPack;
	}

	/** Same as getAppPack. */
	public String getPackageName() {
		return getAppPack();
	}

	/** Same as getAppMode. */
	public String getMode() {
		return getAppMode();
	}

	/** Returns the app mode. */
	public String getAppMode() {
		return appMode;
	}

	/** The application path. It is expected to start
	 * with 'http' and not to end with a '/'. */
	public String getAppPath() {
		return appPath;
	}

	public boolean hasMarket() {
		// False when market is null, and also when the market is not regional.
		return (market != null) ? market.isRegional() : false;
	}
	
	/** Same as getMarket. */
	public Store getStore() {
		return getMarket();
	}

	/** Same as getMarket: the store network the app was built for. */
	public Store getNetwork() {
		return getMarket();
	}

	public Store getMarket() {
		return market;
	}
	
	/**
	 * Links to outside websites are disabled in builds for an exclusive store.
	 */
	public boolean isLinksDisabled() {
		return (market != null) && market.isExclusive();
	}
	
	/** Same as isLinksDisabled: builds without outside links leave out the modding and forum links. */
	public boolean getModules() {
		return isLinksDisabled();
	}
	
	public boolean hasMarketMode() {
		// Any non-null edition counts, not only FULL.
		return (marketMode != null);
	}
	
	public Edition getMarketMode() {
		return marketMode;
	}
	
	public boolean isFullMarketMode() {
		// False when marketMode is null.
		return marketMode == Edition.FULL;
	}

	/** Same as isFullMarketMode. */
	public boolean isFullVersion() {
		return isFullMarketMode();
	}

	/** True when the build names a market at all. */
	public boolean isStoreSpecified() {
		return market != null;
	}

	/** Test builds show the frame rate by default. */
	public boolean isShowFps() {
		return test;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(256);
		// Throws if buildInfo is null, which can happen after decoding.
		builder.append("Build: ").append(buildInfo.toLongString()).append(", ");
		builder.append("Build Time: ").append(buildTime).append(", ");
		builder.append("Build Test: ").append(test).append("\n");
		builder.append("App Name: ").append(appName).append(", ");
		builder.append("App Pack: ").append(appPack).append(", ");
		builder.append("App Mode: ").append(appMode).append(", ");
		builder.append("App Path: ").append(appPath).append("\n");
		builder.append("Market: ").append(market).append(", ");
		builder.append("Market Mode: ").append(marketMode);
		return builder.toString();
	}
	

	// variables

	Version buildInfo;
	
	Time buildTime;
	
	boolean test;
	
	String appName;
	
	String appPack;

	String appPath;
	
	String appMode;
	
	Store market;
	
	Edition marketMode;

	/** Whether the developer keys (zoom reset to 2, map cheats) are on: a debug build, as isDebug. */
	public boolean isScaled() {
		return isDebug();
	}

	/** The code of the language the app runs in: the chosen locale's, else the texts' default form's. */
	public String getLanguage() {
		com.elvovex.lib.choice.LocaleSettings chosen = com.elvovex.lib.choice.LocaleSettings.getDefault();
		return (chosen != null ? chosen : com.elvovex.lib.choice.LocaleSettings.DEFAULT).getCode();
	}

	/** Whether the computer players log their reasoning: in test builds, as isDebug. */
	public boolean isLogging() {
		return isDebug();
	}
}
