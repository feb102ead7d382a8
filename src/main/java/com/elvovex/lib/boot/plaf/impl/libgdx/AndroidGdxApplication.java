/*
 * A minimal libGDX Application that HeadlessAndroidPlatform installs as Gdx.app. The subsystem
 * getters return whatever the static Gdx fields hold at the time of the call. Logging goes to a
 * replaceable ApplicationLogger, which starts as a LibgdxLogger built with this instance. The
 * remaining methods return fixed values or do nothing, and the application reports itself as
 * Android with no listener, preferences or clipboard.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Clipboard;

/*package*/ class AndroidGdxApplication implements Application {

	// platform instance
	/*package*/ final HeadlessAndroidPlatform platform;

	AndroidGdxApplication(HeadlessAndroidPlatform platform) {
		this.platform = platform;
		this.logger = new LibgdxLogger(this);		
	}

	@Override
	public ApplicationListener getApplicationListener() {
		return null;
	}

	@Override
	public Graphics getGraphics() {
		// These getters read the Gdx statics on every call, so they follow later reassignments and
		// return null for any field nothing has set.
		return Gdx.graphics;
	}

	@Override
	public Audio getAudio() {
		return Gdx.audio;
	}

	@Override
	public Input getInput() {
		return Gdx.input;
	}

	@Override
	public Files getFiles() {
		return Gdx.files;
	}

	@Override
	public Net getNet() {
		return Gdx.net;
	}

	@Override
	public void log(String tag, String message) {
		// All six logging methods look the logger up on each call, so a logger passed to
		// setApplicationLogger takes effect at once; a null logger makes them throw
		// NullPointerException.
		getApplicationLogger().log(tag, message);
	}

	@Override
	public void log(String tag, String message, Throwable exception) {
		getApplicationLogger().log(tag, message, exception);
	}

	@Override
	public void error(String tag, String message) {
		getApplicationLogger().error(tag, message);
	}

	@Override
	public void error(String tag, String message, Throwable exception) {
		getApplicationLogger().error(tag, message, exception);
	}

	@Override
	public void debug(String tag, String message) {
		getApplicationLogger().debug(tag, message);
	}

	@Override
	public void debug(String tag, String message, Throwable exception) {
		getApplicationLogger().debug(tag, message, exception);
	}

	/**
	 * The requested level is ignored and getLogLevel always reports LOG_NONE, but the logging
	 * methods still forward every call.
	 */
	@Override
	public void setLogLevel(int type) {
	}
	
	@Override
	public int getLogLevel() {
		return Application.LOG_NONE;
	}

	@Override
	public ApplicationType getType() {
		return ApplicationType.Android;
	}

	@Override
	public int getVersion() {
		// The version and both heap sizes are reported as 0.
		return 0;
	}

	@Override
	public long getJavaHeap() {
		return 0;
	}

	@Override
	public long getNativeHeap() {
		return 0;
	}

	@Override
	public Preferences getPreferences(String name) {
		// Returns null for any name rather than an empty store.
		return null;
	}

	@Override
	public Clipboard getClipboard() {
		return null;
	}

	@Override
	public void exit() {
		// nothing to do
	}

	@Override
	public void addLifecycleListener(LifecycleListener listener) {
		// nothing to do here
	}

	@Override
	public void removeLifecycleListener(LifecycleListener listener) {
		// nothing to do here
	}

	@Override
	public void setApplicationLogger(ApplicationLogger applicationLogger) {
		this.logger = applicationLogger;
	}

	// internal
	private ApplicationLogger logger;

	@Override
	public ApplicationLogger getApplicationLogger() {
		return logger;
	}

	/**
	 * The runnable is neither queued nor run.
	 */
	@Override
	public void postRunnable(Runnable runnable) {
		// nothing to do here
	}

}
