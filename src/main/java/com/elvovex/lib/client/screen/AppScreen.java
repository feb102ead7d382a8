/*
 * Base scene manager that starts the client and routes in-app links. setInitialScene initializes
 * logging, builds the server setup, registers a GUI sprite sheet and installs DefaultComponents as
 * SettingsHolder's current components. It then starts the connection with a DiscoveryLoadTask,
 * which carries the initial scene through two load stages until AssetLoadTask pushes it.
 * Subclasses supply the resolver, the settings, the component factories, the item factories and
 * the theme. cleanup undoes startup in reverse, and openLink sends play and game links through the
 * undo manager as login actions.
 */
package com.elvovex.lib.client.screen;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.calendar.schedule.ScheduleCache;
import com.elvovex.lib.software.release.Catalog;
import com.elvovex.lib.software.release.SoftwareDescriptor;
import com.elvovex.lib.games.GameCatalog;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.app.Scene;
import com.elvovex.lib.boot.app.SceneManager;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.SpriteSheet;
import com.elvovex.lib.boot.friends.Session;
import com.elvovex.lib.boot.log.Level;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.game.reward.SettingFlags;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.server.setup.Resolver;
import com.elvovex.lib.server.setup.ServerOptions;
import com.elvovex.lib.server.setup.ServerSetup;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.daemon.DefaultComponents;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.account.avatar.ClanPanelHolder;
import com.elvovex.lib.account.avatar.ClanSetupPanelHolder;
import com.elvovex.lib.ai.training.runner.EditSceneHolder;
import com.elvovex.lib.ai.training.runner.LoadSceneHolder;
import com.elvovex.lib.ai.training.runner.MenuSceneHolder;
import com.elvovex.lib.ai.training.runner.OverlaySceneHolder;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.clan.ui.ProfilePresenter;

public abstract class AppScreen extends SceneManager {
	
	/**
	 * GUI sheet created in setInitialScene and removed in cleanup; it is null before startup and
	 * after cleanup.
	 */
	private SpriteSheet surface;
	
	private Level context;
	private ObjectSerializer resources;
	private SettingFlags session;
	
	/**
	 * context feeds Log2.initialize, while resources and session go to the DefaultComponents built
	 * at startup.
	 */
	protected AppScreen(Level context, ObjectSerializer resources, SettingFlags session) {
		this.context = context;
		this.resources = resources;
		this.session = session;
	}


	/**
	 * Order matters here: SettingsHolder's current components must be set before the connection
	 * starts, because DiscoveryLoadTask and AssetLoadTask read SettingsHolder.getCurrent(). The
	 * scene is not pushed here; AssetLoadTask pushes adjustScreen(scene) once loading is done.
	 */
	@Override
	protected final void setInitialScene(Scene scene) {
		// initialize log
		Log2.initialize(context);
		
		// fetch server setup
		ServerSetup setup;
		// getSettings is consulted only when a launch mode is set; otherwise the setup is built
		// from the language resolver alone.
		if (Services.getScreen().getStorage().getLaunchMode() == null) {
			setup = ServerSetup.create(getLanguage());
		} else {
			setup = ServerSetup.create(getLanguage(), getSettings());
		}
		Session friendsSession = Services.getNetwork().getSession();
		// With no friends session the roster resolution is skipped.
		if (friendsSession != null) {
			friendsSession.log(setup.getResolver().resolve(friendsSession.getRoster()));
		}
		
		// load GUI system
		surface = Services.getResources().createSheet("GUI", 2048, 2048);
		Services.getResources().addSheet(surface);
		
		// initialize settings
		SettingsHolder.setCurrent(new DefaultComponents(setup, resources, session));
		
		// start discovery
		SettingsHolder.getCurrent().getConnection().start(new DiscoveryLoadTask(this, scene));
	}

   	protected abstract ServerOptions getSettings();

   	protected abstract Resolver getLanguage();

   	protected abstract ValueHolder createOverlay(Callback callback);

	/**
	 * AssetLoadTask casts each factory's result: background to ModeSettingsProvider, header to
	 * GameBoard, footer to ItemCatalog, toolbar to BundleRepository, sidebar to TutorialMode,
	 * status bar to SessionSource and overlay to GameCoinCatalog. Each factory gets its own
	 * callback from the discovery stage's ResourceLoader.
	 */
	protected abstract ValueHolder createBackground(Callback callback);

	protected abstract ValueHolder createHeader(Callback callback);

	protected abstract ValueHolder createFooter(Callback callback);

	protected abstract ValueHolder createToolbar(Callback callback);

	protected abstract ValueHolder createSidebar(Callback callback);

	protected abstract ValueHolder createStatusBar(Callback callback);

	/**
	 * These states are pushed onto the scene that was on top when the link was opened, by
	 * PlayOpenTask, GameOpenTask or GameSheetOpenTask.
	 */
	protected abstract BaseState createPlayItem(PlayRoomHandle play);
	protected abstract BaseState createGameItem(GameSession game);

	/**
	 * Returning false shows a warning dialog, and the game link is not opened.
	 */
	protected abstract boolean canOpenGame(String link, Scene scene);

	public void openLink(String link) {
		if (link.startsWith("play://")) {
			// play game
			Scene scene = peek();
			if (scene != null) {
				SettingsHolder.getCurrent().getUndoManager().perform(new PlayLoginAction(this, scene, link));
			}
		} else if (link.startsWith("game://")) {
			// play game
			Scene scene = peek();
			if (scene != null) {
				// check if allowed first
				if (canOpenGame(link, scene) == false) {
					Ui.showDialog(MessageType.WARNING, Messages.translate("CannotOpen[i18n]: Cannot Open"), Messages.translate("GoToMenuToOpenGameETC[i18n]: You need to go back to the menu screens before you can join the game."));
				} else {
					SettingsHolder.getCurrent().getUndoManager().perform(new GameLoginAction(this, scene, link));
				}
			}
		} else if (link.startsWith("user://")) {
			// user page
			try {
				Member user = new Member(new Suid(link.substring("user://".length())));
				ProfilePresenter.create(SettingsHolder.getCurrent(), user);
			} catch (Exception e) {
				Log2.debug("Error parsing user ID.", e);
			}
		} else {
			Log2.warn("Unknown link protocol: " + link);
		}
	}

	/**
	 * Joins the game an invite names by its link, as openLink.
	 */
	public void join(String link) {
		openLink(link);
	}

	/**
	 * Opens the profile of the user with the given id, as a "user://" link does.
	 */
	public void showUser(String userId) {
		openLink("user://" + userId);
	}

	/**
	 * Opens a play or game link as openLink does; shows any other message to the user.
	 */
	public void display(String message) {
		if (message.startsWith("play://") || message.startsWith("game://")) {
			openLink(message);
		} else {
			Ui.showMessage(message);
		}
	}

   	public abstract SoftwareDescriptor getTheme();

	/**
	 * AssetLoadTask installs whatever this returns into CatalogHolder.
	 */
	public Catalog getCatalog() {
		return GameCatalog.INSTANCE;
	}
	
	/**
	 * The loadResources hook runs first, then the shared schedule cache is reset. Both component
	 * holders are released and cleared, so a second cleanup skips them. The scene holders are
	 * cleared next, and the sheet is removed last.
	 */
	@Override
	protected final void cleanup() {
		loadResources();
		
		ScheduleCache.resetShared();
		
		// release components
      	if (SettingsHolder.getCurrent() != null) {
	        SettingsHolder.getCurrent().release();
	        SettingsHolder.clearCurrent();
      	}
        if (SettingsHolder.settings != null) {
        	SettingsHolder.settings.release();
        	SettingsHolder.settings = null;
        }

		// clear
		AccountScreenHolder.clearInstance();
		MenuSceneHolder.clear();
		LoadSceneHolder.clear();
		OverlaySceneHolder.clear();
		EditSceneHolder.clear();

		// release GUI system
		if (surface != null) {
			Services.getResources().removeSheet(surface);
			surface = null;
		}
	}

	protected abstract void loadResources();

	/**
	 * Refreshes every clan panel and clan setup panel; the open tasks call this right after
	 * pushing a new game or play state.
	 */
	void releaseAudio() {
		ClanPanelHolder.refreshAll();
		ClanSetupPanelHolder.refreshAll();
	}

	/**
	 * The base update runs first; the frame wait is skipped until components exist and have a
	 * board.
	 */
	@Override
	public void update() {
		super.update();
		Components components = SettingsHolder.getCurrent();
		if (components != null  &&  components.getBoard() != null) {
			components.getBoard().getColorScheme().waitForFrame();
		}
	}

	/**
	 * Gets the initial scene and returns the scene that AssetLoadTask pushes first.
	 */
	protected abstract Scene adjustScreen(Scene game);
	
}
