package com.elvovex.lib.daemon;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.a.async.NetworkContext;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.Ticker;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.handle.HandleType;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.cache2.CacheStatus;
import com.elvovex.lib.cache2.PlayJoiner;
import com.elvovex.lib.color.NamedColor;
import com.elvovex.lib.game.reward.SettingFlags;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.server.setup.ServerOptions;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.text.Messages;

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
	 * Runs the daemon's services once: for the saved user, asks the servers for the games they joined (as the games
	 * list does) and shows those where it is the user's turn as the platform's notification, in the saved tint; with
	 * none, the notification is cleared.
	 */
	@Override
	public void tick() {
		final Member user;
		final int tint;
		try {
			TypedProperties config = loadConfig();
			String id = config.getString("user", null);
			if (id == null) {
				Log2.debug("Daemon: no user saved.");
				return;
			}
			user = new Member(new Suid(id));
			tint = config.getInt("notify_tint", DEFAULT_COLOR.getRgb());
		} catch (TaskException e) {
			Log2.error("Error reading the daemon config.", e);
			return;
		}
		ServerOptions options = createStatus();
		final Connection connection = new Connection(new NetworkContext(options.getSetup(), options.getKey(), registry, ruleOptions));
		connection.start(new Listener() {
			@Override
			public void onProgress(float progress) {
			}

			@Override
			public void onDone() {
				PlayJoiner.join(new Callback() {
					@Override
					public void onSuccess(Object status) {
						showReady((CacheStatus) status, tint);
					}

					@Override
					public void onProgress(float progress) {
					}

					@Override
					public void onError(TaskException error) {
						Log2.warn("Daemon: loading the games failed.", error);
					}
				}, connection.getLobby(), user);
			}

			@Override
			public void onError(TaskException error) {
				Log2.warn("Daemon: discovery failed.", error);
			}
		});
		connection.release();
	}

	/**
	 * Notifies of the games whose status asks for the user's play, as CacheStatus counts them; with none, clears the
	 * notification.
	 */
	static void showReady(CacheStatus status, int tint) {
		if (status.getCount() > 0) {
			Services.getNetwork().connect(Messages.translate("ReadyToPlay[i18n]: Ready to play"), Messages.translateFormat(
					"YourTurnInXOfYGames[i18n]: Your turn in {0} of {1} games", status.getCount(), status.getTotal()), status.getCount(), tint);
		} else {
			Services.getNetwork().disconnect();
		}
	}

	/**
	 * The polling interval: the platform repeats its alarm for the daemon at this many ms.
	 */
	@Override
	public long getElapsed() {
		return POLL_INTERVAL;
	}

}
