/*
 * install builds this Android platform from a Context and a StoreConfig and registers it with
 * Services. Its constructor points libGDX's global Gdx.files and Gdx.app at Android storage and at
 * a minimal application. Storage availability and writability are answered per handle type from
 * Gdx.files, and the clocks measure from construction. Text is shown as Android notifications, and
 * exit kills the current process.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidFiles;
import com.elvovex.lib.format.quantity.ByteUnit;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.app.animation.cart.CartManager;
import com.elvovex.lib.boot.config.Environment;
import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.plaf.impl.NoopPlatform;
import com.elvovex.lib.boot.plaf.impl.base.HttpResource;
import com.elvovex.lib.boot.plaf.impl.libgdx.device.DeviceConfig;
import com.elvovex.lib.boot.plaf.impl.libgdx.device.NotificationHelper;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.AndroidLogger;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.AndroidPlatformInfo;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.LibgdxFile;

public class HeadlessAndroidPlatform extends NoopPlatform {

	@Override
	public Handle getValue(HandleType handleType, String file) {
		// Every handle type becomes a LibgdxFile through createFile.
		return createFile(handleType, file);
	}

	// instance
	private Context context;
	private StoreConfig settings;
	private long startNanos;
	private AndroidPlatformInfo store;

	private HeadlessAndroidPlatform(Context context, StoreConfig settings) {
		this.context = context;
		this.settings = settings;
		// Time base for getScale, getUptimeMillis and getTimestamp, which all measure elapsed time
		// since construction.
		this.startNanos = System.nanoTime();
		this.store = new AndroidPlatformInfo();
		
		// daemon configuration
		setInfo(DeviceConfig.buildConfig(context, settings));

		context.getFilesDir();
		// hook in libgdx
		Gdx.files = new AndroidFiles(context.getAssets(), context.getFilesDir().getAbsolutePath());
		// Gdx.files and Gdx.app are global statics, so this replaces them for all libGDX code in
		// the process; AndroidGdxApplication reads its other subsystems from the Gdx statics too.
		Gdx.app = new AndroidGdxApplication(this);
	}

	/**
	 * Used to install the Android platform.
	 */
	public static void install(Context context, StoreConfig settings) {
		Services.setPlatform(new HeadlessAndroidPlatform(context, settings), true);
	}

	@Override
	public Environment getEnvironment() {
		return store;
	}

	@Override
	public Logger getLogger() {
		return AndroidLogger.instance;
	}

	@Override
	public final double getScale() {
		// All three clocks share startNanos: 1.5 s after construction, getScale gives 1.5,
		// getUptimeMillis 1500 and getTimestamp 1,500,000 microseconds.
		long now = System.nanoTime();
		return (double) (now - startNanos) / 1000000000;
	}

	@Override
	public final long getTime() {
		// Wall-clock time, unlike the elapsed-time methods around it.
		return System.currentTimeMillis();
	}

	@Override
	public final long getUptimeMillis() {
		long now = System.nanoTime();
		return (now - startNanos) / 1000000;
	}

	@Override
	public final long getTimestamp() {
		long now = System.nanoTime();
		return (now - startNanos) / 1000;
	}

	@Override
	public boolean isRenderThread() {
		// Every caller is treated as being on the render thread.
		return true;
	}

	@Override
	public boolean isAvailable(HandleType type) {
		// Unlisted types throw, and isWritable inherits this because it calls this method first.
		switch(type){
			case LOCAL:
				return false;
			case ASSET:
				return true;
			case STORE_HOME:
				return Gdx.files.isExternalStorageAvailable();
			case STORE_CONF:
			case STORE_BASE:
			case STORE_TEMP:
				return Gdx.files.isLocalStorageAvailable();
			default:
				throw new RuntimeException("Not implemented for " + type + ".");
		}
	}

	@Override
	public boolean isWritable(HandleType type) {
		// Only available types can be writable: LOCAL and ASSET never are, and each STORE type is
		// once available.
		if(isAvailable(type)) {
			switch(type) {
				case LOCAL:
				case ASSET:
					return false;
				case STORE_HOME:
					return true;
				case STORE_CONF:
				case STORE_BASE:
				case STORE_TEMP:
					return true;
				default:
					throw new RuntimeException("Not implemented for " + type + ".");
			}
		}
		
		return false;
	}

	@Override
	protected String getAppPackage() {
		return "user";
	}

	public LibgdxFile createFile(HandleType type, String path) {
		return new LibgdxFile(type, path, true);
	}

	@Override
	public long measureWidth(HandleType type) {
		if (isWritable(type)) {
			// measureWidth and measureHeight both return 500 times ByteUnit.MB.getDecimalSize()
			// for writable types, otherwise 0.
			return 500 * ByteUnit.MB.getDecimalSize();
		}
		return 0;
	}

	@Override
	public long measureHeight(HandleType type) {
		if (isWritable(type)) {
			return 500 * ByteUnit.MB.getDecimalSize();
		}
		return 0;
	}

	@Override
	public CartManager getResource(String url) {
		return new HttpResource(url, true);
	}

	@Override
	public void drawText(String text, String style, int latitude, int longitude) {
		NotificationHelper.showNotification(context, settings, text, style, latitude, longitude);
	}

	@Override
	public void reset() {
		// Cancels through the same context that drawText uses for showing.
		NotificationHelper.cancelNotification(context);
	}

	/**
	 * Ends the daemon's process (its own, see the manifest's receiver) once a run is done.
	 */
	@Override
	public void exit() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
