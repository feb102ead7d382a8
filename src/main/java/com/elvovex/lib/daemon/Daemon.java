package com.elvovex.lib.daemon;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.Ticker;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.color.NamedColor;
import com.elvovex.lib.game.reward.SettingFlags;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.server.setup.ServerOptions;

/**
 * The background daemon that runs apart from the app: it connects for the user saved by the app
 * and tints its notifications with the saved color. The app and the daemon share the daemon's
 * config file in the config store.
 */
public abstract class Daemon implements Ticker {

	/** The notification tints to choose from. */
	public static final NamedColor[] COLORS = NamedColor.getAll();
	public static final NamedColor DEFAULT_COLOR = NamedColor.WHITE;

	private static final String CONFIG_FILE = "cnf_daemon.pref";
	private static final String VERSION_FILE = "cnf_version.pref";
	/** How often the platform's alarm runs the daemon, in ms. */
	private static final long POLL_INTERVAL = 15 * 60 * 1000L;

	/**
	 * The file holding the version data last loaded, in the config store.
	 */
	public static Handle versionFile() {
		return Services.getCatalog().resolve(VERSION_FILE);
	}

	/**
	 * Saves the user the daemon works for; null for none.
	 */
	public static void saveUser(Member user) throws TaskException {
		TypedProperties config = loadConfig();
		config.setString("user", (user != null && user.getId() != null) ? user.getId().toString() : null);
		saveConfig(config);
	}

	/**
	 * Saves the ARGB tint of the daemon's notifications; 0 for none.
	 */
	public static void saveNotifyTint(int tint) throws TaskException {
		TypedProperties config = loadConfig();
		config.setInt("notify_tint", tint);
		saveConfig(config);
	}

	private static Handle configFile() throws TaskException {
		if (!Services.getCatalog().contains(HandleType.STORE_CONF)) {
			throw new TaskException("No config store for the daemon.");
		}
		return Services.getCatalog().resolve(CONFIG_FILE);
	}

	private static TypedProperties loadConfig() throws TaskException {
		Handle file = configFile();
		return file.exists() ? TypedProperties.load(file) : new TypedProperties();
	}

	private static void saveConfig(TypedProperties config) throws TaskException {
		config.save(configFile());
	}

	// ---------- instance ----------

	/** The game state codec and rule flags, the same as the app's. */
	protected final ObjectSerializer registry;
	protected final SettingFlags ruleOptions;

	protected Daemon(ObjectSerializer registry, SettingFlags ruleOptions) {
		this.registry = registry;
		this.ruleOptions = ruleOptions;
	}

	/**
	 * The server options the daemon connects with.
	 */
	protected abstract ServerOptions createStatus();

	/**
	 * Starting the first time writes the initial config (default tint, no user) unless the app
	 * already saved one.
	 */
	@Override
	public synchronized void setRunning(boolean running) {
		if (running) {
			try {
				if (!configFile().exists()) {
					TypedProperties config = new TypedProperties();
					config.setInt("notify_tint", DEFAULT_COLOR.getRgb());
					saveConfig(config);
				}
			} catch (TaskException e) {
				Log2.error("Error creating the daemon config.", e);
			}
		}
	}

	/**
	 * Runs the daemon's services once: discovers the servers for the saved user.
	 */
	@Override
	public void tick() {
		try {
			String user = loadConfig().getString("user", null);
			if (user == null) {
				Log2.debug("Daemon: no user saved.");
				return;
			}
		} catch (TaskException e) {
			Log2.error("Error reading the daemon config.", e);
			return;
		}
		final NetworkDiscovery discovery = createStatus().getSetup();
		discovery.discover(new Listener() {
			@Override
			public void onProgress(float progress) {
			}

			@Override
			public void onDone() {
				discovery.logDiscovery();
			}

			@Override
			public void onError(TaskException error) {
				Log2.warn("Daemon: discovery failed.", error);
			}
		});
	}

	/**
	 * The polling interval: the platform repeats its alarm for the daemon at this many ms.
	 */
	@Override
	public long getElapsed() {
		return POLL_INTERVAL;
	}

}
