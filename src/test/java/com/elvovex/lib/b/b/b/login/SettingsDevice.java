package com.elvovex.lib.b.b.b.login;

import com.elrefen.app.bundle.MemoryFile;
import com.elrefen.app.command.DeviceStandIn;
import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Screen;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.plaf.impl.base.FileBase;
import com.elvovex.lib.boot.schedule.Callback;

import java.lang.reflect.Proxy;
import java.util.Map;

/**
 * Test stand-in for the device (DeviceStandIn's time, work at once on the calling thread, which is the render thread,
 * and Android test build, without its log): its stores are kept in memory (by store and path), and its display takes
 * every call.
 */
public final class SettingsDevice extends DeviceStandIn {

	/** The files on the device, by store and path; they outlive a restart (a new device on the same map). */
	public final Map<String, byte[]> files;

	public SettingsDevice(Map<String, byte[]> files) {
		this.files = files;
		addDisplay((Screen) Proxy.newProxyInstance(Screen.class.getClassLoader(), new Class<?>[] {Screen.class},
				(proxy, method, args) -> method.getReturnType() == boolean.class ? (Object) Boolean.FALSE
						: method.getReturnType() == int.class ? (Object) Integer.valueOf(0)
						: method.getReturnType() == float.class ? (Object) Float.valueOf(0) : null));
	}

	/** Installs a device over the given files as the program's platform and returns it. */
	public static SettingsDevice install(Map<String, byte[]> files) {
		SettingsDevice device = new SettingsDevice(files);
		Services.setPlatform(device);
		return device;
	}

	/** Installs a device over the files and loads the game's settings from it, as the start does (GameApp.createHeader). */
	public static GameSettings start(Map<String, byte[]> files) {
		install(files);
		final Object[] loaded = new Object[1];
		GameSettings.setStyle(new Callback() {
			public void onProgress(float progress) {
			}

			public void onSuccess(Object value) {
				loaded[0] = value;
			}

			public void onError(TaskException error) {
				throw new AssertionError(error);
			}
		});
		return (GameSettings) loaded[0];
	}

	/** The settings file as the start finds it: cnf_user.pref in the writable config store. */
	public static String userFile() {
		return HandleType.STORE_CONF + ":cnf_user.pref";
	}

	@Override
	public boolean isAvailable(HandleType store) {
		return true;
	}

	@Override
	public boolean isWritable(HandleType store) {
		return true;
	}

	@Override
	public Handle getValue(HandleType store, String path) {
		return new File(store, path);
	}

	@Override
	protected String getAppPackage() {
		return "app";
	}

	@Override
	public Logger getLogger() {
		return Logger.NO_OP;
	}

	/** A file of the in-memory stores. */
	final class File extends MemoryFile {

		File(HandleType store, String path) {
			super(SettingsDevice.this.files, store, path);
		}

		@Override
		protected String key() {
			return getType() + ":" + getPath2();
		}

		@Override
		protected FileBase createFile(HandleType store, String path) {
			return new File(store, path);
		}

		@Override
		protected boolean renameTo(Handle other) {
			return false;
		}

		@Override
		public void copyTo(Handle target) {
		}
	}
}
