/*
 * Supplies a platform in which nearly every operation fails at call time. Most overrides throw a
 * RuntimeException with the message "Not implemented.". The logger, clipboard and environment
 * getters execute throw null, which raises a NullPointerException. The remaining members answer
 * with fixed values: a backend name, an empty platform info string, null for the driver, display
 * and image info and for the observer, and false for the availability, writability and state
 * queries. Code that only inspects the platform can run against it, and subclasses can replace the
 * throwing methods one at a time.
 */
package com.elvovex.lib.boot.plaf.impl;

import com.elvovex.lib.boot.app.animation.cart.CartManager;
import com.elvovex.lib.boot.audio.Releasable;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.ImageSource;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.ScalableBitmap;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.SpriteSheet;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.config.Environment;
import com.elvovex.lib.boot.config.Property;
import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Priority;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.boot.plaf.impl.base.Observer;
import com.elvovex.lib.math.random.RandomSource;

/**
 * NOOP platform; most methods throw RuntimeExceptions. May be used as a base implementation.
 *
 */
public class NoopPlatform extends AbstractPlatform {

	/**
	 * Constructor.
	 */
	protected NoopPlatform() {
	}

	@Override
	protected String getBackendName() {
		return "NOOP";
	}

	@Override
	protected String getPlatformInfo() {
		// Returns an empty string rather than null, unlike the driver, display and image getters
		// that follow, so string operations on this result succeed.
		return "";
	}

	@Override
	protected String getDriverName() {
		// Null here means no driver information, and the display and image getters answer the same
		// way, so callers must handle null for all three.
		return null;
	}

	@Override
	protected String getDisplayInfo() {
		return null;
	}

	@Override
	protected String getImageInfo() {
		return null;
	}

	@Override
	public Logger getLogger() {
		// In Java, throw null raises a NullPointerException, so the failure carries no message,
		// unlike the methods below.
		throw null;
	}

	/**
	 * Discards the flag, so debug mode stays off, and calling this has no effect instead of
	 * throwing.
	 */
	@Override
	public void setDebugMode(boolean on) {
		// no devMode allowed
	}

	@Override
	public Property getClipboard() {
		throw null;
	}

	@Override
	public Environment getEnvironment() {
		throw null;
	}

	/**
	 * Creating and disposing an atlas both throw, so a subclass that loads sprite sheets has to
	 * override the pair together.
	 */
	@Override
	protected SpriteSheet createAtlas(String file, int width, int height, boolean clamp, boolean mipmaps) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	protected void disposeAtlas(SpriteSheet atlas) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public Bitmap loadImage(byte[] data) {
		throw new RuntimeException("Not implemented.");
	}

	/**
	 * The asynchronous loaders throw on the calling thread instead of reporting through the
	 * callback, so the callback is never invoked.
	 */
	@Override
	public void loadBitmapAsync(Callback callback, Data data) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public Scalable createImage(Bitmap bmp, ScaleMode scale) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public Scalable loadImageData(byte[] data, ScaleMode scale) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public void loadImageAsync(Callback callback, Data data, ScaleMode scale) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public ImageSource createSprite(int width, int height, ScaleMode scale) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public ScalableBitmap decodeImage(byte[] data, ScaleMode scale) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public void loadSoundAsync(Callback callback, Data data, Releasable listener) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public void loadMusicAsync(Callback callback, Data data, Releasable listener) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public double getScale() {
		throw new RuntimeException("Not implemented.");
	}

	/**
	 * All three clock getters throw, as does sleep, so any timing code needs overrides before it
	 * can run.
	 */
	@Override
	public long getTime() {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public long getUptimeMillis() {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public long getTimestamp() {
		throw new RuntimeException("Not implemented.");
	}

	/**
	 * Handlers can neither be registered here nor scheduled below; both methods throw.
	 */
	@Override
	public void addHandler(Timed handler, Priority priority) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public boolean isRenderThread() {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public void schedule(Timed handler) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	protected String getAppPackage() {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public void sleep(long delay) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public boolean isAvailable(HandleType file) {
		// Reports the handle type as unavailable without throwing, so callers can test storage
		// before calling getValue, which throws.
		return false;
	}

	@Override
	public boolean isWritable(HandleType file) {
		return false;
	}

	@Override
	public Handle getValue(HandleType file, String path) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public long measureHeight(HandleType file) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public long measureWidth(HandleType file) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public CartManager getResource(String path) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	protected void logLine(String line) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public void openUrl(String path) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	protected Observer createHandler() {
		// Returns null rather than throwing, so a caller of this factory gets no observer object.
		return null;
	}

	@Override
	public void setTitle(String name) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public void setName(String value) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public void setColors(Bitmap bottom, Bitmap track, Bitmap slider, Bitmap dents) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public void drawText(String text, String style, int x, int y) {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public RandomSource getRandomSource() {
		throw new RuntimeException("Not implemented.");
	}

	/**
	 * Exit and reset both throw, so this platform cannot shut down or restart itself without an
	 * override.
	 */
	@Override
	public void exit() {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public void reset() {
		throw new RuntimeException("Not implemented.");
	}

	@Override
	public boolean isInstalled() {
		// The installed, editable and collapsed queries all return false instead of throwing.
		return false;
	}

	@Override
	public boolean isEditable() {
		return false;
	}

	@Override
	public boolean isCollapsed() {
		return false;
	}

}
