package com.elvovex.lib.module.content.download.bundle;

import com.elrefen.app.bundle.MemoryFile;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.animation.cart.CartManager;
import com.elvovex.lib.boot.config.Configuration;
import com.elvovex.lib.boot.config.Environment;
import com.elvovex.lib.boot.handle.ByteWriter;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.log.Logger;
import com.elvovex.lib.boot.plaf.impl.AtOncePlatform;
import com.elvovex.lib.boot.plaf.impl.base.FileBase;
import com.elvovex.lib.boot.plaf.impl.base.StreamWriter;
import com.elvovex.lib.game.store.RoomServer;
import com.elvovex.lib.math.Version;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Test stand-in for the device: its writable stores (the conf store and the temp store) kept in memory, by
 * "TYPE/path"; the game's server at the transport boundary (RoomServer: its server stand-in); posted
 * and scheduled tasks run at once, on the calling thread.
 */
final class PackDevice extends AtOncePlatform {

	final Map<String, byte[]> files = new TreeMap<>();
	final RoomServer server;

	private PackDevice(RoomServer.Service service) {
		server = RoomServer.install(service);
		setInfo(new Configuration(new Version(1), null, false, "test", "test", "test", "http://localhost", null, null));
	}

	static PackDevice install(RoomServer.Service service) {
		PackDevice device = new PackDevice(service);
		Services.setPlatform(device);
		return device;
	}

	/** The files of the store of the given type whose path starts with the prefix. */
	List<String> list(HandleType type, String prefix) {
		List<String> paths = new ArrayList<>();
		for (String key : files.keySet()) {
			if (key.startsWith(type + "/" + prefix)) paths.add(key.substring(type.toString().length() + 1));
		}
		return paths;
	}

	@Override
	public CartManager getResource(String url) {
		return server.getResource(url);
	}

	@Override
	public Environment getEnvironment() {
		return server.getEnvironment();
	}

	@Override
	public Logger getLogger() {
		return Logger.NO_OP;
	}

	@Override
	public boolean isRenderThread() {
		return true;
	}

	@Override
	public boolean isAvailable(HandleType type) {
		return type == HandleType.STORE_CONF || type == HandleType.STORE_TEMP;
	}

	@Override
	public boolean isWritable(HandleType type) {
		return isAvailable(type);
	}

	@Override
	public Handle getValue(HandleType type, String path) {
		return new File(type, path);
	}

	final class File extends MemoryFile {
		File(HandleType type, String path) {
			super(PackDevice.this.files, type, path);
		}

		@Override
		protected String key() {
			return getType() + "/" + getPath2();
		}

		@Override
		protected FileBase createFile(HandleType root, String path) {
			return new File(root, path);
		}

		/** The files right in this folder. */
		@Override
		public Handle[] getChildren() {
			List<Handle> children = new ArrayList<>();
			for (String path : list(getType(), getPath2())) {
				if (path.indexOf('/', getPath2().length()) < 0) children.add(new File(getType(), path));
			}
			return children.toArray(new Handle[0]);
		}

		/** Writes land in the file at once, as on a device's file system. */
		@Override
		public ByteWriter openWriter(boolean append) {
			final String key = key();
			if (!append || !files.containsKey(key)) files.put(key, new byte[0]);
			return new StreamWriter(false, new OutputStream() {
				@Override
				public void write(int b) {
					write(new byte[] { (byte) b }, 0, 1);
				}

				@Override
				public void write(byte[] b, int offset, int length) {
					byte[] old = files.get(key);
					byte[] joined = Arrays.copyOf(old, old.length + length);
					System.arraycopy(b, offset, joined, old.length, length);
					files.put(key, joined);
				}
			}, null, null);
		}
	}
}
