package com.elvovex.lib.b.b.b.login;

import com.elrefen.app.options.GameSettings;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Screen;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Environment;
import com.elvovex.lib.boot.config.LaunchMode;
import com.elvovex.lib.boot.config.Platform;
import com.elvovex.lib.boot.config.StorageType;
import com.elvovex.lib.boot.handle.ByteBufferInput;
import com.elvovex.lib.boot.handle.ByteInput;
import com.elvovex.lib.boot.handle.ByteWriter;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.plaf.impl.NoopPlatform;
import com.elvovex.lib.boot.plaf.impl.base.FileBase;
import com.elvovex.lib.boot.plaf.impl.base.StreamWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Priority;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.choice.LocaleSettings;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Test stand-in for the device: its stores are kept in memory (by store and path), work handed to it runs at once on
 * the calling thread, which is the render thread, and its display takes every call.
 */
public final class SettingsDevice extends NoopPlatform {

	/** The files on the device, by store and path; they outlive a restart (a new device on the same map). */
	public final Map<String, byte[]> files;

	public SettingsDevice(Map<String, byte[]> files) {
		this.files = files;
		setInfo(new Configuration(null, null, true, "Test", "test", "test", "http://localhost", null, null));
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
	public boolean isEnabled(HandleType store) {
		return true;
	}

	@Override
	public boolean isVisible(HandleType store) {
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
	public long getTime() {
		return System.currentTimeMillis();
	}

	@Override
	public long getDuration() {
		return System.nanoTime() / 1000000L;
	}

	@Override
	public void addHandler(Timed work, Priority priority) {
		work.remaining(Long.MAX_VALUE);
	}

	@Override
	public void schedule(Timed work) {
		work.remaining(Long.MAX_VALUE);
	}

	@Override
	public boolean isOpen() {
		return true;
	}

	@Override
	public Logger getRenderer() {
		return Logger.NO_OP;
	}

	@Override
	public Environment getTheme() {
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

	/** A file of the in-memory stores. */
	final class File extends FileBase {

		File(HandleType store, String path) {
			super(false, store, path);
		}

		private String key() {
			return getType() + ":" + getPath2();
		}

		@Override
		protected FileBase createFile(HandleType store, String path) {
			return new File(store, path);
		}

		@Override
		protected boolean makeFolder() {
			return true;
		}

		@Override
		protected boolean deleteItem() {
			return files.remove(key()) != null;
		}

		@Override
		protected boolean renameTo(Handle other) {
			return false;
		}

		@Override
		protected String computeName() {
			return getPath2().substring(getPath2().lastIndexOf('/') + 1);
		}

		@Override
		protected String computeParentPath() {
			return getPath2();
		}

		@Override
		protected InputStream openInputStream() {
			return new ByteArrayInputStream(files.get(key()));
		}

		@Override
		public void copyTo(Handle target) {
		}

		@Override
		public long getSize() {
			return files.get(key()).length;
		}

		@Override
		public boolean exists() {
			return files.containsKey(key());
		}

		@Override
		public Handle[] getChildren() {
			return new Handle[0];
		}

		@Override
		public ByteInput openStreamAt(int position) {
			return new ByteBufferInput(files.get(key()));
		}

		@Override
		public ByteWriter openWriter(boolean append) throws TaskException {
			final String key = key();
			return new StreamWriter(false, new ByteArrayOutputStream() {
				@Override
				public void close() {
					files.put(key, toByteArray());
				}
			}, null, null);
		}
	}
}
