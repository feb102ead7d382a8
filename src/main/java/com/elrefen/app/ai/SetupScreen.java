/*
 * Runs a game through the library's game director, with the turn executed here. setup builds the
 * visibility rule, the A* path finder and its move rules, collects the players and, for an
 * auto-join game still at its start, seats each member on the nation of the same index and starts
 * it. buildGame picks the next human nation that has not yet moved, flushInput records its moves
 * in the realm's message log, and setListener then runs the AI, executes the whole turn on a copy
 * of the realm and stores the result as the new realm. A pending turn held in the match state lets
 * a loaded turn resume.
 */
package com.elrefen.app.ai;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.MatchState;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.a.b.c.alteration.GameSession;
import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.core.game.net.event.EventLogIndex;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.manual.HumanVisibility;
import com.elrefen.app.manual.VisibilityRule;
import com.elrefen.app.pathfinding.AStarPathFinder;
import com.elrefen.app.pathfinding.MoveRules;
import com.elrefen.app.pathfinding.PathFinder;
import com.elrefen.app.bundle.DonwProvider;
import com.elrefen.app.options.AchievementBootstrap;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.game.reward.TurnState;
import com.elvovex.lib.game.result.Ranking;
import com.elvovex.lib.game.result.Report;
import com.elvovex.lib.game.result.Result2;
import com.elvovex.lib.game.result.Summary;
import com.elvovex.lib.game.director.DirectorState;
import com.elvovex.lib.game.director.GameDirector;

import java.util.ArrayList;
import java.util.List;

public final class SetupScreen extends GameDirector implements MapView {

    private HumanVisibility cache;
    private PathFinder renderer;
    private MoveRules context;

    private List selections;
    private List players;
    private final WorldData game;
    private boolean replay;

    public SetupScreen(WorldData game, MatchState startState, Handle creator) {
        super(startState, creator);
        this.game = game;
        // A null creator handle marks the screen as a replay, which isReplay reports.
        replay = creator == null;
    }

    @Override
    protected void setup() {
        cache = new HumanVisibility(this);
        renderer = new AStarPathFinder();
        context = new SetupContext(this);
        renderer.reset(context, getPreferences().getBoard().getWidth(), getPreferences().getBoard().getHeight(), getPreferences().getBoard().isWrap());

        // Holds the selections passed to Updater.exec each turn; 128 is only the initial capacity.
        selections = new ArrayList(128);

        // find players
        players = new ArrayList(GameState.registry.getPlayersOf(getConfig2().getRealm()));

        // auto init?
        if (getConfig2().getRealm().getActiveDate().isInit() && getConfig2().getRealm().getRuleSet().isAutoJoin()) {
            // Member i is seated on nation i, so the realm needs at least as many nations as the
            // match has players; a TaskException here or in starting the game becomes a
            // RuntimeException and ends setup.
            for (int i = 0; i < getConfig2().getPlayerCount(); i++) {
                try {
                    Updater.assignNation(getConfig2().getRealm(), getConfig2().getMember(i), getConfig2().getRealm().getNationAt(i));
                } catch (TaskException ex) {
                    throw new RuntimeException("Auto-join shouldn't fail.", ex);
                }
            }
            try {
                Updater.startGame(getConfig2().getRealm(), Clock.now());
            } catch (TaskException ex) {
                throw new RuntimeException("Auto-init shouldn't fail.", ex);
            }
        }
    }

    @Override
    protected Result2 findGame() {
        return buildGame();
    }

    public boolean isReplay() {
        return replay;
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
    protected Summary buildState(Ranking state, Summary content) {
        return lookupTerritory((GameState) state, (Province) content);
    }

    @Override
    public VisibilityRule getVisibility() {
        return cache;
    }

    public void swapNation(Province rejoinRegion) {

        // clear pending turn
        getConfig2().setTurn(null);

        // swap (ai)
        Member original = getConfig2().getRealm().getNationById(rejoinRegion.getId()).getMember();
        getConfig2().getRealm().getNationById(getConfig().getId()).setMember(original);
        getConfig2().getRealm().getNationById(rejoinRegion.getId()).setMember(getHuman());

        setStatus(DirectorState.DELAY_SWAP);

    }

    protected Province lookupTerritory(GameState state, Province content) {
        return state.getNationById(content.getId());
    }

    @Override
    protected Report buildConfig(Report player) {
        return copyState((MatchState) player);
    }

    @Override
    protected void applyState(Summary id) throws TaskException {
        addAlter((Province) id);
    }

    /**
     * Assigns the human player to the nation, as applyState; a failure is reported as the
     * director reports a failed join.
     */
    public void applyState(Province nation) {
        try {
            // The cast to Summary makes overload resolution pick the protected override rather
            // than this method, which then seats the human through addAlter.
            applyState((Summary) nation);
        } catch (TaskException ex) {
            // The failure is not rethrown: it becomes the director's pending action.
            setPendingAction(new com.elvovex.lib.game.director.ErrorReport(ex, true));
        }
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

    protected GameSession buildGame() {
        // With no stored turn, members are tried in order and the first whose nation is active,
        // owned and absent from the message log gets a fresh log; once all such nations have
        // moved, null is returned. Example: with three players where the first has moved, the
        // second player's nation is chosen.
        if (!getConfig2().hasTurn()) {
            for (int i = 0; i < getConfig2().getPlayerCount(); i++) {
                Member member = getConfig2().getMember(i);
                Province regionContent = getConfig2().getRealm().findNationByOwner(member);
                if (regionContent.isActive() && regionContent.isOwned() && !getConfig2().getRealm().getMessageLog().containsOwner(regionContent)) {
                    // The third argument is the inverse of the display-render-AI setting.
                    return new GameSession(getConfig2().getRealm(), new EventLog(regionContent), !GameApp.releaseAudio().loadResources().isDisplayRenderAi(), true, players);
                }
            }
            return null;
        } else {
            // A stored turn is taken and cleared at once, so it is resumed only one time.
            EventLog turn = getConfig2().getTurn();
            getConfig2().setTurn(null);
            return new GameSession(getConfig2().getRealm(), turn, !GameApp.releaseAudio().loadResources().isDisplayRenderAi(), true, players);
        }
    }

    @Override
    protected void unloadGame() {
        // Resizes the path finder to the realm's board, which setListener may have replaced with a
        // new realm.
        renderer.reset(context, getConfig2().getRealm().getBoard().getWidth(), getConfig2().getRealm().getBoard().getHeight(), getConfig2().getRealm().getBoard().isWrap());
    }

    @Override
    protected void initialize() throws TaskException {
        // start the game immediately
        Updater.startGame(getConfig2().getRealm(), Clock.now());
    }

    /**
     * Assigns the human player to the given nation.
     */
    protected void addAlter(Province rejoinRegion) throws TaskException {
        // The nation is looked up by id in the current state, so a nation object taken from
        // another state still resolves to this state's instance.
        Updater.assignNation(getConfig2().getRealm(), getHuman(), getPreferences().getNationById(rejoinRegion.getId()));
    }

    @Override
    public final PathFinder getRenderer() {
        return renderer;
    }

    @Override
    protected void prepareGame() {
        // track achievement
        if (getConfig2().getPlayerCount() == 1) {
            GameApp.releaseAudio().getSettings().add(AchievementBootstrap.SOLO_START, 1);
        }
    }

    @Override
    protected void loadWith(Action e, boolean eventLooaded) {
        getInfo().handleLoad(e, eventLooaded);
    }

    @Override
    protected void flushInput() {
        // Recording the log in the message log is what makes buildGame skip this nation as already
        // moved.
        getConfig2().getRealm().getMessageLog().putLog(getInfo().getLog());
    }

    @Override
    protected void setLoading(boolean loaded) {
        // A loaded log becomes the pending turn that buildGame resumes next; otherwise any pending
        // turn is dropped.
        if (loaded) {
            getConfig2().setTurn(getInfo().getLog());
        } else {
            getConfig2().setTurn(null);
        }
    }

    @Override
    protected void startSaving(Listener k2, Report state, Handle creator) {
        startSession(k2, (MatchState) state, creator);
    }

    @Override
    protected void setListener(Listener j) {
        // Progress starts at 0 before the AI runs; onDone comes only after the new realm is stored
        // and its log cleared.
        j.onProgress(0);
        // run AI event logs
        EventLogIndex index = AiController.runAi(getConfig2().getRealm(), renderer, GameApp.releaseAudio().loadResources().isCalculateFast(), players, j);
        // The turn runs on the realm as its players saw it: the events of the turn before, which
        // each session replayed on its own copy, are applied to a copy first (exec replaces them).
        GameState turn = (GameState) GameState.registry.copy(getConfig2().getRealm());
        turn.applyPendingEvents();
        // From here on getConfig2().getRealm() returns exec's result, so everything below sees the
        // new turn.
        getConfig2().setRealm(Updater.exec(false, turn, Clock.now(), index, renderer, selections, players));
        // the turn's inputs are spent: the next turn's players start on an empty message log
        getConfig2().getRealm().getMessageLog().clear();
        j.onDone();
        // track achievement
        if (getConfig2().getPlayerCount() == 1) {
            // Only in a one-player game, and only once the realm's active date is over and not
            // live, are the viewer's nation's achievements checked.
            if (!getConfig2().getRealm().getActiveDate().isLive() && getConfig2().getRealm().getActiveDate().isOver()) {
                AchievementTracker.checkAchievements(getConfig2().getRealm(), getConfig());
            }
        }
    }

    protected void startSession(Listener reloadCallback, MatchState startState, Handle creator) {
        DonwProvider.getInstance().start(reloadCallback, startState, creator);
    }

    protected MatchState copyState(MatchState player) {
        return (MatchState) MatchState.SERIALIZER.copy(player);
    }

    // the director's accessors, narrowed to the game's own types

    @Override
    protected MatchState getConfig2() {
        // Each narrowed accessor casts the director's value; a value of any other type fails with
        // ClassCastException.
        return (MatchState) super.getConfig2();
    }

    @Override
    public GameState getPreferences() {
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
}
