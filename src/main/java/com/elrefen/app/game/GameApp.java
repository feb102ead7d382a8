/*
 * Adapts the shared AppScreen base to this game by filling in its hooks: each call to getTheme
 * builds the store descriptor and credits for the app mode, getSettings and getLanguage hand back
 * keys from PlatformKeys, and each create* hook passes its Callback to one bootstrap class and
 * returns the resulting ValueHolder. The static accessors read the current components from
 * SettingsHolder and Components, so they only return something useful once the app is running. The
 * factory hooks wrap a lobby handle or a game session in the matching screen, and canOpenGame
 * decides per platform which scenes may be opened.
 */
package com.elrefen.app.game;

import com.elrefen.app.callback.GameScreen;
import com.elrefen.app.callback.GameTurnController;
import com.elrefen.app.callback.MapLoadScreen;
import com.elrefen.app.callback.RunnerScreen;
import com.elrefen.app.game.screen.loader.MatchLoader;
import com.elrefen.app.menu.play.LobbyMenu;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.options.AchievementBootstrap;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.options.ClientBootstrap;
import com.elrefen.app.options.GameSessionBootstrap;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.options.LicenseConfig;
import com.elrefen.app.options.PlatformKeys;
import com.elrefen.app.options.ServerBootstrap;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.app.Scene;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.audio.music.MusicPlayer;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.boot.log.Level;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.software.release.LabeledStrings;
import com.elvovex.lib.software.release.SoftwareDescriptor;
import com.elvovex.lib.software.release.TextEntry;
import com.elvovex.lib.games.GameCatalog;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.a.task.ValueHolder;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.client.screen.AppScreen;
import com.elvovex.lib.client.screen.BaseState;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.server.setup.DefaultServerOptions;
import com.elvovex.lib.server.setup.MappedResolver;
import com.elvovex.lib.server.setup.Resolver;
import com.elvovex.lib.server.setup.ServerOptions;

public final class GameApp extends AppScreen {

	@Override
	public SoftwareDescriptor getTheme() {

	    final SoftwareDescriptor iconInfo;

	    final String AppMode = Services.getScreen().getApp().getMode();
	    // Calling equals on the literal keeps a null mode from causing a NullPointerException;
	    // null takes the else branch, and the message then reads "AppMode not implemented: null".
	    if ("rom".equals(AppMode)) {

	        // The base descriptor comes from the shared catalog; everything after this line only
	        // adds to or overrides that object.
	        iconInfo = GameCatalog.DEFAULT.buildInfo(GameCatalog.DEMISE_OF_NATIONS, 2014);
	        iconInfo.setType("TurnBasedStrategy[i18n]: Turn-Based Strategy");
	    	// The release lists are added newest first, so a new release entry belongs at the top
	    	// of this run to keep that order.
	    	iconInfo.addLabeledList(new LabeledStrings(DateTime.of(2017, 8, 9), new String[]{"Official Release of Demise of Nations."}));
	    	iconInfo.addLabeledList(new LabeledStrings(DateTime.of(2016, 9, 1), new String[]{"Revised ALPHA-release (EARLY ACCESS on Steam/Desktop via website)."}));
	    	iconInfo.addLabeledList(new LabeledStrings(DateTime.of(2015, 4, 22), new String[]{"Public ALPHA-release (EARLY ACCESS on Steam/Desktop via website)."}));
	    	iconInfo.addLabeledList(new LabeledStrings(DateTime.of(2014, 9, 6), new String[]{"2nd pre-ALPHA test-release (Desktop)."}));
	        iconInfo.addLabeledList(new LabeledStrings(DateTime.of(2014, 2, 1), new String[]{"1st pre-ALPHA test-release (Desktop)."}));
	        // The texts here and in the bullets and keywords all keep the form "Key[i18n]: text";
	        // new entries should follow the same form.
	        iconInfo.setPropaganda("DONROMPropagandaETCv02[i18n]: Demise of Nations - Reign the World!");
	        iconInfo.setHeadline("DONROMOverviewETCv02[i18n]: Demise of Nations is a 4X turn-based grand strategy wargame covering the rise of Rome till the fall of modern civilization. Command your armies in one of the many ancient and modern countries including the Roman Empire, British Islands, Germany, Japan or the United States. From Rome to modern nations, you create your own warring experience. Wage colossal wars solo, against the AI, or take on your gaming friends in cross-platform multiplayer games. Form alliances and fight co-op style with the AI and other players for ultimate victory.");
	        iconInfo.setIntro("DONROMOverviewExtendedETCv02[i18n]: Range of functionality is comprised of trading, diplomacy, expansion, conducting research, exploration, managing resources, building, food distribution, governing and city management. Units at your disposal are swordsmen, archers, tanks, fighter planes, battleships and submarines amongst others. Demise of Nations incorporates changing weather patterns such as shifting climates and storms. Rain during summer and snowy winters will provide challenging combat environments. Assemble your armies, take on the world and achieve greatness in this epic historical strategy game.");
	        iconInfo.setSummary("DONROMPaymentsV02ETC[i18n]: The game includes one map for FREE. Other maps are all available for download as a single purchase or 1-by-1 if desired. Multiplayer games are generally free to join. There is no subscriptions. This game is NOT pay-to-win.");
	        // Bullet keys are numbered 01 to 13 in the order they are added, so a new feature
	        // takes the next number after the last one.
	        iconInfo.addBullet("DONROMFeature01ETCv02[i18n]: Turn-Based Grand Strategy covering Ancient to Modern Times.");
	        iconInfo.addBullet("DONROMFeature02ETC[i18n]: 4X Strategy: eXplore, eXpand, eXploit, and eXterminate.");
	        iconInfo.addBullet("DONROMFeature03ETC[i18n]: Challenging AI based on Genetic Algorithm.");
	        iconInfo.addBullet("DONROMFeature04ETC[i18n]: Weather and Seasons including Snow, Rain and Storms.");
	        iconInfo.addBullet("DONROMFeature05ETC[i18n]: Diplomacy, Research, Trade and City-Building.");
	        iconInfo.addBullet("DONROMFeature06ETC[i18n]: Cross-Platform Multiplayer/Hotseat-Play including co-op team games.");
	        iconInfo.addBullet("DONROMFeature07ETC[i18n]: Random Map Generator.");
	        iconInfo.addBullet("DONROMFeature08ETCv02[i18n]: Nations: Roman Empire, Gaul, Germany, Japan and the United States amongst others.");
	        iconInfo.addBullet("DONROMFeature09ETCv02[i18n]: Troops: Swordsmen, Archers, Horsemen, Tanks and Fighter Planes amongst others.");
	        iconInfo.addBullet("DONROMFeature10ETCv02[i18n]: Ships: Galleys, Aircraft Carriers, Battleships and Submarines amongst others.");
	        iconInfo.addBullet("DONROMFeature11ETC[i18n]: Played as WE-GO Turn-Based Game allowing for an Unlimited Number of Players.");
	        iconInfo.addBullet("DONROMFeature12ETC[i18n]: High Scores, Playing Statistics and Achievements.");
	        iconInfo.addBullet("DONROMFeature13ETC[i18n]: Engaging Music and Sound Effects.");
	        iconInfo.addKeyword("Strategy[i18n]: Strategy");
	        iconInfo.addKeyword("RomanEmpire[i18n]: Roman Empire");
	        iconInfo.addKeyword("TurnBased[i18n]: Turn-Based");
	        iconInfo.addKeyword("GrandStrategy[i18n]: Grand Strategy");
	        iconInfo.addKeyword("Wargame[i18n]: Wargame");
	        iconInfo.addKeyword("WorldConqueror[i18n]: World Conqueror");
	        iconInfo.addKeyword("Tank[i18n]: Tank");
	        iconInfo.addKeyword("Helicopter[i18n]: Helicopter");
	        iconInfo.addKeyword("Battleship[i18n]: Battleship");
	        iconInfo.addKeyword("Aircraft[i18n]: Aircraft");
	        iconInfo.addKeyword("Combat[i18n]: Combat");
	        iconInfo.addKeyword("War[i18n]: War");
	        iconInfo.addKeyword("4X[i18n]: 4X");
	        iconInfo.addKeyword("Game[i18n]: Game");
	        iconInfo.addKeyword("Battle[i18n]: Battle");
	        iconInfo.addKeyword("Ancient[i18n]: Ancient");
	        iconInfo.addKeyword("Medieval[i18n]: Medieval");
	        iconInfo.addKeyword("WorldWar[i18n]: World War");
	        iconInfo.addKeyword("History[i18n]: History");
	        iconInfo.addKeyword("Multiplayer[i18n]: Multiplayer");
	        iconInfo.addKeyword("Defense[i18n]: Defense");
	        iconInfo.addKeyword("Command[i18n]: Command");
	        iconInfo.addKeyword("Ruler[i18n]: Ruler");
	        iconInfo.addKeyword("Nation[i18n]: Nation");
	        // This is the only keyword that has no "Key[i18n]:" prefix.
	        iconInfo.addKeyword("WEGO");

	    } else {
	        // iconInfo is final and assigned only in the "rom" branch, so this branch must leave
	        // the method; a new mode needs its own branch that assigns iconInfo, or the compiler
	        // rejects the later uses.
	        throw new RuntimeException("AppMode not implemented: " + AppMode);
	    }

	    // add specific stuff:
	    iconInfo.getWrappedEntries().add(new TextEntry("Developer", "Harbor Light Games", "http://www.harborlight.example"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Design", "Daniel Ortmann", "http://www.harborlight.example", "studiolead"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Program", "Daniel Ortmann", "http://www.harborlight.example", "studiolead"));

	    iconInfo.getWrappedEntries().add(new TextEntry("Graphics", "Marco Feld", "http://marcofeld.example/portfolio"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Graphics (Modern)", "Tom Brandt", "http://tombrandt.example/"));

	    iconInfo.getWrappedEntries().add(new TextEntry("Music", "Oscar Wendt", "http://www.oscarwendt.example"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Illustration", "Ruben Kahl", "http://www.rubenkahl.example"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Sound FX", "Peter Holm", null, "Holmster"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Modding", "Peter Holm", null, "Holmster"));

	    iconInfo.getWrappedEntries().add(new TextEntry("Genetic Algorithm", "Erik Sandor", "http://www.university.example/faculty/sandor.php"));
	    iconInfo.getWrappedEntries().add(new TextEntry("ELO Calculator", "Felipe Moura", null, "Mouraf"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Award Icons", "Peter Holm", null, "Holmster"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Chat Smileys", "greensmilies.com", "http://www.greensmilies.com"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Portraits", "Adonthell by Quillan", "http://opengameart.org/content/adonthell-portraits"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Fugue Icons", "http://p.iconmaker.example/"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "game-icons.net", "http://game-icons.net/"));

	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Gnome Project", "https://www.iconfinder.com/iconsets/gnome-desktop-icons-png"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "FatCow", "http://www.fatcow.com/free-icons"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Kaanart", "http://kaanart.example/"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Aha-Soft Team", "http://www.aha-soft.com/"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Paomedia", "https://www.iconfinder.com/paomedia"));

	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "IconBeast", "http://www.iconbeast.com/"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Rafael Pinto", "http://www.rafaelpinto.example/"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Pixel Mixer", "http://www.pixel-mixer.com/"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Kaanart", "http://kaanart.example/"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Webdesigner Depot", "http://www.webdesignerdepot.com"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Mai Tran Ngoc", "http://maitran.example/"));

	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Johan Berg", "http://www.johanberg.example"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "PC.de", "http://pc.de"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Turbomilk", "http://turbomilk.com/"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Webalys", "http://www.webalys.com/"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Sam Keller", "http://www.samkeller.example/"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Tango Icons", "http://tango-project.org"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Leo Wu", "http://www.leowu.example/"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Adam Hurst", "https://adamhurst.example/"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Jonas Wirth", "http://jonaswirth.example"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Wikia.com", "http://www.wikia.com/Licensing"));

	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Icons", "Iconka", "http://iconka.com"));

	    iconInfo.getWrappedEntries().add(new TextEntry("Misc. Effects", "Sonarix", "http://sounds.example/people/sonarix/"));

	    iconInfo.getWrappedEntries().add(new TextEntry("Translation EN", "Glen Harper", null));
	    iconInfo.getWrappedEntries().add(new TextEntry("Translation DE", "Anna Kessler", null));
	    iconInfo.getWrappedEntries().add(new TextEntry("Translation JA", "Yumi Tanaka", null));
	    iconInfo.getWrappedEntries().add(new TextEntry("Translation RU", "Giorgi Beridze", null));
	    iconInfo.getWrappedEntries().add(new TextEntry("Translation RU", "Ivan Petrov", null));
	    iconInfo.getWrappedEntries().add(new TextEntry("Translation KO", "Jiwoo Park", null));
	    iconInfo.getWrappedEntries().add(new TextEntry("Translation NL", "Bram de Vries", null));
	    iconInfo.getWrappedEntries().add(new TextEntry("Translation PL", "quill42", null));
	    iconInfo.getWrappedEntries().add(new TextEntry("Translation PL", "Marek Nowak", null, "IronBanner"));
	    // Passing null as the fourth argument selects the four-argument constructor but gives no
	    // fourth value.
	    iconInfo.getWrappedEntries().add(new TextEntry("Translation FR", "Luc Moreau", null, null));

	    iconInfo.getWrappedEntries().add(new TextEntry("Testing", "Peter Holm", null, "Holmster"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Testing", "Ben Carver", null, "CrownBearer"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Testing", "Owen Price", null));
	    iconInfo.getWrappedEntries().add(new TextEntry("Testing", "Ray Nakamura", "http://www2.college.example/~rnakamura/"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Testing", "Diego", null));
	    iconInfo.getWrappedEntries().add(new TextEntry("Testing", "Nils Ekberg", "https://social.example/nilsgames"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Testing", "Anna Kessler", null));
	    iconInfo.getWrappedEntries().add(new TextEntry("Testing", "Victor Ruiz", null, "grunt"));

	    iconInfo.getWrappedEntries().add(new TextEntry("Testing", "Marco Feld", "http://marcofeld.example/portfolio"));
	    iconInfo.getWrappedEntries().add(new TextEntry("Testing", "Tazio Brenner", null));
	    iconInfo.getWrappedEntries().add(new TextEntry("Testing", "Wade Fletcher", null));

		// The caller receives the fully built descriptor; no copy is kept in this class.
		return iconInfo;
	}

    /**
     * Returns the same PlatformKeys.licenseKey() options that GameBootstrap.createStatus returns,
     * so the app and the daemon use one source for their server options.
     */
    @Override
    protected ServerOptions getSettings() {
        return getStorageFactory();
    }

	/**
	 * Reaches PlatformKeys.storeKeys() through getDefaultProvider. The class is final, so no
	 * subclass can replace that helper, and the call always resolves to it.
	 */
	@Override
    protected Resolver getLanguage() {
		return getDefaultProvider();
	}

    /**
     * Passes the same GameState registry and rule options that GameBootstrap passes to Daemon,
     * keeping client and daemon on one set of game rules. Level.D is forwarded to the base class
     * unchanged.
     */
    public GameApp() {
		super(Level.D, GameState.registry, GameState.ruleOptions);
	}

	/**
	 * The components of the running app: the connection and the parts loaded at start (the
	 * settings from createHeader, the bundles from createToolbar, ...); null before the start.
	 */
	public static Components getInstance() {
		// All four static aliases below route through this single call, so any change here changes
		// what each of them returns.
		return SettingsHolder.getCurrent();
	}

	/** Same as getInstance. */
	public static Components get() {
		return getInstance();
	}

	/** Same as getInstance. */
	public static Components getContext() {
		return getInstance();
	}

	/** Same as getInstance. */
	public static Components releaseAudio() {
		return getInstance();
	}

	/** Same as getMusicPlayer. */
	public static MusicPlayer getSettings2() {
		return getMusicPlayer();
	}

    /**
     * Reads from the Components class directly instead of going through getInstance.
     */
    public static SettingsHolder getSettingsHolder() {
        return Components.getSettingsHolder();
    }

    /**
     * getSettings2 forwards here, so both names return the same player.
     */
    public static MusicPlayer getMusicPlayer() {
        return Components.getMusicPlayer();
    }

	/**
	 * Wraps each scene the base class hands over in a MapLoadScreen. The cast assumes that scene
	 * is a BaseState; any other Scene fails here with a ClassCastException.
	 */
	@Override
	protected Scene adjustScreen(Scene scene) {
		return new MapLoadScreen((BaseState) scene);
	}

	/**
	 * Its only action is to call SoundBank.releaseAll(); any other resource work has to be added
	 * here.
	 */
	@Override
    protected void loadResources() {
        SoundBank.releaseAll();
	}

    /**
     * Kept as a separate helper so that getLanguage has one place to change where its resolver
     * comes from.
     */
    protected MappedResolver getDefaultProvider() {
        return PlatformKeys.storeKeys();
    }

    /**
     * Same pattern as getDefaultProvider; getSettings reads its options only through this method.
     */
    protected DefaultServerOptions getStorageFactory() {
        return PlatformKeys.licenseKey();
    }

    /**
     * Each create* hook below follows the same pattern: it hands the callback unchanged to one
     * bootstrap factory and returns that factory's ValueHolder without waiting on it. This hook is
     * public while the other six are protected.
     */
    @Override
    public ValueHolder createBackground(Callback callback) {
        return ServerBootstrap.create(callback);
    }

    @Override
    protected ValueHolder createHeader(Callback callback) {
        // The settings mentioned in getInstance's description are the ones this hook produces.
        return GameSettings.setStyle(callback);
    }

    @Override
    protected ValueHolder createFooter(Callback callback) {
        return ActionIcon.create(callback);
    }

    @Override
    protected ValueHolder createToolbar(Callback callback) {
        // Produces the bundles that getInstance's description lists among the loaded components.
        return GameSessionBootstrap.create(callback);
    }

    @Override
    protected ValueHolder createSidebar(Callback callback) {
        return ClientBootstrap.create(callback);
    }

    @Override
    protected ValueHolder createStatusBar(Callback callback) {
        return AchievementBootstrap.create(callback);
    }

    @Override
    protected ValueHolder createOverlay(Callback callback) {
        return LicenseConfig.create(callback);
    }

    /**
     * Gives true for any file on a desktop platform. Elsewhere it gives false only when the scene
     * is a GameTurnController. For example, on a non-desktop platform a GameTurnController scene
     * gives false and a MapLoadScreen scene gives true.
     */
    @Override
    protected boolean canOpenGame(String fileName, Scene scene) {
        // turn controllers can only be opened on desktop
        return (Services.getScreen().getPlatform().getCategory() == PlatformCategory.DESKTOP || !(scene instanceof GameTurnController));
    }

    /**
     * Builds the lobby menu for the room handle and wraps it in a GameScreen, so each call creates
     * a fresh pair.
     */
    @Override
    protected BaseState createPlayItem(PlayRoomHandle handle) {
        return new GameScreen(new LobbyMenu(handle));
    }

    /**
     * Builds a MatchLoader for the session and wraps it in a RunnerScreen; nothing is shared
     * between calls.
     */
    @Override
    protected BaseState createGameItem(GameSession match) {
        return new RunnerScreen(new MatchLoader(match));
    }

}
