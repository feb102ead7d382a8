package com.elvovex.lib.daemon;

import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.Disposable;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.b.b.b.login.ItemCatalog;
import com.elvovex.lib.b.b.b.login.ModeSettingsProvider;
import com.elvovex.lib.b.b.b.login.SessionSource;
import com.elvovex.lib.b.b.b.login.TutorialMode;
import com.elvovex.lib.boot.audio.music.MusicPlayer;
import com.elvovex.lib.client.screen.SettingsHolder;

/**
 * What the client's screens work with: the connection to the servers, the account controller and
 * the parts the game loads at start (settings board, bundles, coin catalog, ...). The parts are set
 * once loaded and are null before.
 */
public abstract class Components {

	private static final SettingsHolder SETTINGS_HOLDER = new SettingsHolder();

	private final Connection connection;
	private final AccountController controller;

	private ModeSettingsProvider modes;
	private GameBoard board;
	private ItemCatalog items;
	private BundleRepository bundles;
	private TutorialMode tutorial;
	private SessionSource achievements;
	private GameCoinCatalog coins;

	protected Components(Connection connection, AccountController controller) {
		this.connection = connection;
		this.controller = controller;
		if (connection != null) {
			connection.components = this;
		}
	}

	/**
	 * The music player settings of the current user.
	 */
	public static MusicPlayer getMusicPlayer() {
		return SettingsHolder.getSettings();
	}

	/**
	 * The holder of the current components and the user's settings.
	 */
	public static SettingsHolder getSettingsHolder() {
		return SETTINGS_HOLDER;
	}

	/**
	 * Applies the parts loaded at start.
	 */
	public void setComponents(ModeSettingsProvider modes, GameBoard board, ItemCatalog items, BundleRepository bundles,
			TutorialMode tutorial, SessionSource achievements, GameCoinCatalog coins) {
		this.modes = modes;
		this.board = board;
		this.items = items;
		this.bundles = bundles;
		this.tutorial = tutorial;
		this.achievements = achievements;
		this.coins = coins;
	}

	public Connection getConnection() {
		return connection;
	}

	/** Same as getConnection. */
	public Connection getMarket() {
		return connection;
	}

	/** Same as getConnection. */
	public Connection getServices() {
		return connection;
	}

	/** Same as getConnection. */
	public Connection getClient() {
		return connection;
	}

	public AccountController getUndoManager() {
		return controller;
	}

	/** Same as getUndoManager. */
	public AccountController getAccountController() {
		return controller;
	}

	/** Same as getUndoManager: the account screen, which shows the chat and the messages. */
	public AccountController getChat() {
		return controller;
	}

	/** Same as getChat. */
	public AccountController getCommunity() {
		return controller;
	}

	/** Same as getChat. */
	public AccountController getDisplay() {
		return controller;
	}

	/** Same as getChat. */
	public AccountController getScreen() {
		return controller;
	}

	/** Same as getChat. */
	public AccountController getUi() {
		return controller;
	}

	/** Same as getChat. */
	public AccountController getPointer() {
		return controller;
	}

	/** Same as getUndoManager. */
	public AccountController getDesktop() {
		return controller;
	}

	/** Same as getUndoManager: runs a state once the account screen is shown. */
	public AccountController getScheduler() {
		return controller;
	}

	/** Same as getUndoManager: the account screen overlaid on the scenes. */
	public AccountController getOverlay() {
		return controller;
	}

	/**
	 * The user's settings.
	 */
	public GameBoard getBoard() {
		return board;
	}

	/** Same as getBoard. */
	public GameBoard getSettings() {
		return board;
	}

	/** Same as getBoard. */
	public GameBoard getOptions() {
		return board;
	}

	/** Same as getBoard. */
	public GameBoard getOptionsData() {
		return board;
	}

	/** Same as getBoard. */
	public GameBoard getConfig() {
		return board;
	}

	/** Same as getBoard. */
	public GameBoard getAccount() {
		return board;
	}

	/** Same as getBoard. */
	public GameBoard getPreferences() {
		return board;
	}

	/** Same as getBoard. */
	public GameBoard getProfile() {
		return board;
	}

	/** Same as getBoard. */
	public GameBoard getImages() {
		return board;
	}

	/** Same as getBoard. */
	public GameBoard getKey() {
		return board;
	}

	/** Same as getBoard. */
	public GameBoard getAudioOut() {
		return board;
	}

	public BundleRepository getMenu() {
		return bundles;
	}

	/** Same as getMenu. */
	public BundleRepository getBundleRepository() {
		return bundles;
	}

	public GameCoinCatalog getDialogs() {
		return coins;
	}

	/** Same as getDialogs. */
	public GameCoinCatalog getCoinCatalog() {
		return coins;
	}

	/** Same as getDialogs: the coin store, synced after games are joined or left. */
	public GameCoinCatalog getData() {
		return getDialogs();
	}

	public SessionSource getStatusBar() {
		return achievements;
	}

	/** Same as getStatusBar: the achievements. */
	public SessionSource getAchievements() {
		return achievements;
	}

	/** Same as getBoard: the user's settings, as the game's screens load them. */
	public GameBoard loadResources() {
		return board;
	}

	/** Same as getBoard. */
	public GameBoard getContext() {
		return board;
	}

	/** Same as getMenu: the bundles (maps and mods) and where they are stored. */
	public BundleRepository getStorageFactory() {
		return bundles;
	}

	/** The game modes and their settings, loaded first at start. */
	public ModeSettingsProvider getTheme() {
		return modes;
	}

	/** Same as getAccountController: logs the user in and out. */
	public AccountController getLoginManager() {
		return controller;
	}

	/** Same as getConnection. */
	public Connection getSettings2() {
		return connection;
	}

	/** Same as getConnection. */
	public Connection getUserSettings() {
		return connection;
	}

	/**
	 * The tutorial steps.
	 */
	public ItemCatalog getSideView() {
		return items;
	}

	/**
	 * Disposes the loaded parts and the account controller; not used afterwards.
	 */
	public void release() {
		Disposable[] parts = new Disposable[] { modes, board, items, bundles, tutorial, achievements, coins };
		for (int i = 0; i < parts.length; i++) {
			if (parts[i] != null) {
				parts[i].dispose();
			}
		}
		controller.dispose();
		if (connection != null) {
			connection.release();
		}
	}

}
