package com.elrefen.app.options;

import com.elvovex.lib.server.setup.DefaultServerOptions;
import com.elvovex.lib.server.setup.MappedResolver;

/**
 * The keys the app and its daemon are set up with: the server options (the game server and its
 * key) and the keys of the app stores.
 */
public final class PlatformKeys {

	/** One set of server options, shared by the app and the daemon. */
	private static final DefaultServerOptions SERVER_OPTIONS = new DefaultServerOptions();

	/** No app store keys are set up, so every store resolves to none. */
	private static final MappedResolver STORE_KEYS = new MappedResolver();

	private PlatformKeys() {
	}

	/**
	 * The keys of the app stores, by store.
	 */
	public static MappedResolver storeKeys() {
		return STORE_KEYS;
	}

	/**
	 * The server options: the game server to connect to and the key it is reached with.
	 */
	public static DefaultServerOptions licenseKey() {
		return SERVER_OPTIONS;
	}
}
