/*
 * Runs a networked game on the map: the library's network controller drives the session, and this
 * class supplies the game's own pieces, narrowed to GameState and Province. start builds a screen
 * and hands it to the controller with the game's command codec; prepareWorld then creates the
 * visibility rule, the A* path finder and the move rules that read the current state back through
 * the screen. Nations are matched across states by id, the session is built around the viewer's
 * nation, and entering a finished game awards the end-of-game achievements.
 */
package com.elrefen.app.ai;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.ServiceBundle;
import com.elrefen.app.goal.NationStanding;
import com.elrefen.app.goal.StandingList;
import com.elrefen.app.manual.HumanVisibility;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.net.codec.GameCommandCodec;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elrefen.app.pathfinding.MoveRules;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.options.AchievementBootstrap;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.game.result.Ranking;
import com.elvovex.lib.game.result.Result2;
import com.elvovex.lib.game.result.Summary;
import com.elvovex.lib.game.director.NetworkGameController;
import com.elvovex.lib.serialization.elements.Alter;

public final class MapScreen extends NetworkGameController implements MapView {

    /**
     * The constructor is private, so start is the only way a screen is made.
     */
    public static void start(Callback j, WorldData game, com.elvovex.lib.game.store.GameSession preferences) {
        MapScreen session = new MapScreen(game);
        NetworkGameController.start(j, session, preferences, GameCommandCodec.INSTANCE, GameApp.releaseAudio(), true);
    }

    /**
     * These three are set in prepareWorld and stay null before it; getVisibility and getRenderer
     * return them as they are.
     */
    private MoveRules handler;
    private HumanVisibility cache;
    private PathFinder renderer;

    private final WorldData game;

    private MapScreen(WorldData game) {
        this.game = game;
    }

    @Override
    protected Result2 createSession() {
        return createLayout();
    }

    @Override
    protected void prepareWorld() {
        cache = new HumanVisibility(this);
        renderer = new AStarPathFinder();
        handler = new MapContext(this);
        // The move rules must exist before this reset, which sizes the path finder to the default
        // world state's board width, height and wrap flag.
        renderer.reset(handler, getDefaultWorldState().getBoard().getWidth(), getDefaultWorldState().getBoard().getHeight(), getDefaultWorldState().getBoard().isWrap());
    }

    @Override
    public TurnSchedule getSchedule() {
        return getPreferences().getRuleSet().getSchedule();
    }

    @Override
    public WorldData getWorldData() {
        return game;
    }

    @Override
    protected Summary mergeState(Ranking state, Summary content) {
        // Maps a nation to the nation with the same id in the other state; toKey also keys by id,
        // so nations are matched by id alone.
        return lookupTerritory((GameState) state, (Province) content);
    }

    protected Province lookupTerritory(GameState state, Province content) {
        return state.getNationById(content.getId());
    }

    @Override
    protected LazyPict resolveRank(Member human) {
        // The result stays null when the human holds no nation in the current state.
        Province regionContent = getPreferences().findNationByOwner(human);
        LazyPict leaderInfo = null;
        if (regionContent != null) {
            ServiceBundle legionData = game.getEffectData(regionContent);
            // Centres the emblem in a 50-pixel square: a 40 by 36 image gives offx 5 on both sides
            // and offy 7, passed as 6 and 8 so the vertical margins differ by two; an image over
            // 50 gives negative margins.
            int offx = (50 - legionData.getPrimary().getWidth()) / 2;
            int offy = (50 - legionData.getPrimary().getHeight()) / 2;

            leaderInfo = new LazyPict(FontFactory.createBorder(legionData.getPrimary(), offx, offx, offy - 1, offy + 1));

        }
        return leaderInfo;
    }

    @Override
    public VisibilityRule getVisibility() {
        return cache;
    }

    @Override
    protected Object toKey(Summary content) {
        return idOf(((Province) content));
    }

    @Override
    protected Object getCheckpoint() {
        // The checkpoint is the controller's current event log, holding the turn's entries made so
        // far.
        return getMapSelection();
    }

    @Override
    public TurnState getCurrentTurn() {
        return getPreferences().getCurrentDate();
    }

    @Override
    public TurnState getActiveTurn() {
        return getPreferences().getActiveDate();
    }

    @Override
    public String getTitle() {
        return getPreferences().getBoard().getName().toString();
    }

    @Override
    public final PathFinder getRenderer() {
        return renderer;
    }

    protected GameSession createLayout() {
        // A spectator gets an event log with no nation; otherwise the log belongs to the human's
        // nation in the default world state, and no player list is passed.
        return new GameSession(getDefaultWorldState(), new EventLog(isSpectator() ? null : getDefaultWorldState().findNationByOwner(getHuman())), true, true, null);
    }

    @Override
    protected boolean canEnter() {
        GameState realm = getPreferences();
        boolean allowContinue = true;

        // already submitted move?
        if (realm.getMessageLog().containsOwner(getConfig())) {
            allowContinue = false;
        } else if (getPreferences().getActiveDate().isOver()) {

            // first place?
            NationStanding info = StandingList.fromContext(getPreferences().getSession()).findStanding(getConfig());
            if (info.getRank() == 1) {

                // set achievement
                if (GameApp.releaseAudio().getSettings().get(AchievementBootstrap.TOP_RANKED) == 0) {
                    GameApp.releaseAudio().getSettings().set(AchievementBootstrap.TOP_RANKED, 1);
                    getPreferences().getCurrentEvent().getStats().add(AchievementBootstrap.TOP_RANKED, 1);
                }

            }

            // check achievements
            AchievementTracker.checkAchievements(getPreferences(), getConfig());

        }

        return allowContinue;
    }

    protected UnsignedInt idOf(Province content) {
        return content.getId();
    }

    @Override
    protected void onClose() {
        // GAME_STARTED is set when the screen closes and stays at 1 afterwards.
        if (GameApp.releaseAudio().getSettings().get(AchievementBootstrap.GAME_STARTED) == 0) {
            GameApp.releaseAudio().getSettings().set(AchievementBootstrap.GAME_STARTED, 1);
        }
    }

    @Override
    protected void onLoadResult(Action e, boolean eventLoaded) {
        // Loading and applying alterations are both left to the game controller that getInfo
        // returns.
        getInfo().handleLoad(e, eventLoaded);
    }

    @Override
    protected void clearState() {
        getDefaultWorldState().getMessageLog().removeLog(getConfig());
    }

    protected EventLog getMapSelection() {
        return getInfo().getLog();
    }

    @Override
    protected void applyAlter(Alter action) throws TaskException {
        getInfo().handleAlter(action);
    }

    // the controller's accessors, narrowed to the game's own types

    @Override
    public GameState getPreferences() {
        // Each narrowed accessor casts the controller's value; a value of any other type fails
        // with ClassCastException.
        return (GameState) super.getPreferences();
    }

    @Override
    public Province getConfig() {
        return (Province) super.getConfig();
    }

    @Override
    public com.elrefen.app.a.b.c.alteration.GameController getInfo() {
        return (com.elrefen.app.a.b.c.alteration.GameController) super.getInfo();
    }

    @Override
    protected GameState getDefaultWorldState() {
        return (GameState) super.getDefaultWorldState();
    }
}
