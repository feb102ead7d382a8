/*
 * Drives one networked game from the client side. start wires the loader and dispatcher and runs a
 * two-step load (GameLoadCallback, then MapLoadCallback), which fills the user cache, resolvers
 * and ranking before the first updateStatus. Each frame, update drains alters from the loader:
 * orders are applied and queued for takeAlter, and init or exec alters mark a world reload. Player
 * actions such as join, start, undo, skip and send first move the status into a DELAY_ state; the
 * player's own confirming order or a callback later recomputes the status.
 */
package com.elvovex.lib.game.director;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.PlatformCategory;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.RenderThreadCheck;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailResolver;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.game.result.Marker;
import com.elvovex.lib.game.result.Ranking;
import com.elvovex.lib.game.result.Result2;
import com.elvovex.lib.game.result.Summary;
import com.elvovex.lib.serialization.elements.Alter;
import com.elvovex.lib.serialization.elements.AlterDispatcher;
import com.elvovex.lib.serialization.elements.ExecAlter;
import com.elvovex.lib.serialization.elements.InitAlter;
import com.elvovex.lib.serialization.elements.JoinOrder;
import com.elvovex.lib.serialization.elements.KickOrder;
import com.elvovex.lib.serialization.elements.MakeAlter;
import com.elvovex.lib.serialization.elements.Order;
import com.elvovex.lib.serialization.elements.QuitOrder;
import com.elvovex.lib.serialization.elements.SendOrder;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.game.store.GameWorldLoader;
import com.elvovex.lib.tournament.ui.DisjoinGameAction;
import com.elvovex.lib.tournament.ui.JoinGameDialog;

public abstract class NetworkGameController extends AbstractGameSession implements GameSessionView {

    /**
     * Passed to the join and leave dialogs.
     */
    Components updateTask;
    /**
     * Passed to every loader call to choose asynchronous or synchronous loading.
     */
    boolean loadAsync;
    AlterDispatcher alterApplier;

    private GameSession world;
    /**
     * Created in start from the world and the dispatcher's transports; it loads worlds, sends
     * orders, yields alters and gives the server time.
     */
    GameWorldLoader worldScheduler;
    /**
     * Known players' addresses, keyed by member; filled by MapLoadCallback and extended by join
     * orders.
     */
    KeyedList unitCache;
    MailResolver primaryVisibility;
    MailResolver secondaryVisibility;
    /**
     * Running session, or null while in setup or out of the game. When it is set, getConfig,
     * getPreferences and getInfo read from it instead of the ranking.
     */
    Result2 activeSession;
    Ranking worldState;
    /**
     * Summary chosen in join, or the player's own ranking entry found in SETUP; used by getConfig
     * when there is no session.
     */
    Summary joinedGame;
    /**
     * Set by init and exec alters and consumed once by tryLoadWorld.
     */
    DirectorState pendingStatus;
    /**
     * Millis of the next turn boundary, computed in updateStatus and compared against the loader's
     * server time.
     */
    private long nextUpdateTime;
    private boolean spectator = false;

    /**
     * 10 * 1000 ms, that is 10 seconds; InputSubmitCallback schedules it after a failed
     * submission.
     */
    final Timed retryTask = new DelayTimerTask(this, 10 * 1000);

    protected NetworkGameController() {
    }

    /**
     * Must run before any other method, because it sets the world, loader and dispatcher that
     * every later call reads. The controller reaches callback only after both load steps succeed.
     */
    protected static void start(
            Callback callback, 
            NetworkGameController controller, 
            GameSession world, 
            AlterDispatcher alterApplier,
            Components updateTask, 
            boolean loadAsync) {
        controller.world = world;
        controller.worldScheduler = world.createLoader(alterApplier.getAlterTransport(), alterApplier.getEventTransport());
        controller.alterApplier = alterApplier;
        controller.updateTask = updateTask;
        controller.loadAsync = loadAsync;

        controller.worldScheduler.loadWorld(new GameLoadCallback(world, controller, callback), loadAsync);
    }

    @Override
    public final GameSession getGameSession() {
        return world;
    }

    @Override
    public final MailResolver getType() {
        return primaryVisibility;
    }

    @Override
    public final Member getHuman() {
        return getGameSession().getMember();
    }

    @Override
    public final MailAddress getHumanStatus(Member picture) {
        // The cached address passes through secondaryVisibility, which is MailResolver.DEFAULT
        // when the rules do not allow the slot providers.
        MailAddress status = lookupStatus(picture);
        return secondaryVisibility.normalize(status);
    }

    @Override
    public final MailAddress lookupStatus(Member picture) {
        // The cache holds the entries added by MapLoadCallback and by join orders, hence the cast.
        return (MailAddress) unitCache.find(picture);
    }

    @Override
    public UserManager getExtra() {
        return world.getWorld().getUserManager();
    }

    @Override
    public Summary getConfig() {
        // If there is no session but a game was joined, this merges that summary with the current
        // ranking; with neither, it returns null, which makes the slot providers refuse members
        // when a controller is required.
        return activeSession != null ? activeSession.getSummary() : joinedGame != null ? mergeState(getPreferences(), joinedGame) : null;
    }

    @Override
    public Ranking getPreferences() {
        return activeSession != null ? activeSession.getRanking() : getDefaultWorldState();
    }

    @Override
    public Marker getInfo() {
        return activeSession != null ? activeSession.getMarker() : null;
    }

    protected Ranking getDefaultWorldState() {
        return worldState;
    }

    /**
     * Returns true when an init or exec alter marked a reload. The status becomes that DELAY_
     * state, and pendingStatus is cleared so the reload starts only once. updateStatus skips its
     * own status choice on true.
     */
    boolean tryLoadWorld() {
        if (pendingStatus != null) {

            setStatus(pendingStatus);
            pendingStatus = null;

            Log2.debug("Loading world " + getStatus() + "...");
            worldScheduler.loadWorld(new LatestWorldCallback(this), loadAsync);

            return true;
        }
        return false;
    }

    /**
     * Must run on the render thread. Unless a reload starts, the status is chosen in this order: a
     * spectator gets ENTRY; a player in the ranking of an unlocked game gets ENTRY or BREAK
     * depending on canEnter; anyone else loses the session and gets BREAK if the game is finished,
     * else SETUP.
     */
    void updateStatus() {
        RenderThreadCheck.check();

        if (!tryLoadWorld()) {

            if (spectator) {
                if (activeSession == null) {
                    activeSession = createSession();
                }
                setStatus(DirectorState.ENTRY);

            } else if (!getSettings().isLocked() && worldState.lookup(getHuman()) != null) {

                if (activeSession == null) {
                    activeSession = createSession();
                }

                if (canEnter()) {
                    setStatus(DirectorState.ENTRY);
                } else {
                    setStatus(DirectorState.BREAK);
                }

            } else {
                activeSession = null;

                if (getSettings().isFinished()) {
                    setStatus(DirectorState.BREAK);

                } else {
                    setStatus(DirectorState.SETUP);
                    // The player's own ranking entry, if any, becomes the joined game, so
                    // getConfig can merge it.
                    joinedGame = worldState.lookup(getHuman());
                }
            }

            // The next update time is the owner time plus one turn span. If the schedule term is
            // not before that point, the term's next point after it is used instead.
            TurnSchedule schedule = getSchedule();

            Time minTime = (Time) Time.SERIALIZER.copy(getSettings().getOwner());

            minTime.add(schedule.getSpan());

            Time updateTime;
            if (!schedule.getTerm().isBefore(minTime)) {
                updateTime = schedule.getTerm().nextOf(minTime);

            } else {
                updateTime = minTime;
            }

            if (updateTime == null) {
                // weird term/span configuration
                Log2.warn("Cannot determine next update time; use span duration.");
                updateTime = minTime;
            }

            // Read by getTimeLeft and by the auto-submit check in update.
            nextUpdateTime = updateTime.getMillis();
        }
    }

    /**
     * The status is recomputed before the report is stored, so the report is read alongside the
     * updated status.
     */
    void scheduleAction(TaskException reason, boolean complete) {
        updateStatus();
        setPendingAction(new ErrorReport(reason, complete));
    }

    @Override
    public final boolean isOnline() {
        return getGameSession().getManager().getRoom().getRoomSession().isOnline();
    }

    @Override
    public final void join(Summary summary, boolean finalize, String gameName) {
        // A repeated call while DELAY_JOIN is ignored silently; any other delaying status logs an
        // error.
        if (!getStatus().isDelaying()) {
            joinedGame = summary;

            // Without finalize, only joinedGame is set and no dialog opens.
            if (finalize) {
                JoinGameDialog.show(new JoinAction(this, gameName, summary), updateTask, getGameSession().getManager());
            }

        } else if (getStatus() != DirectorState.DELAY_JOIN) {
            Log2.error("Error joining game. Active status doesn't allow joining: " + getStatus());
        }
    }

    @Override
    public final void leave() {
        if (!getStatus().isDelaying()) {
            DisjoinGameAction.startFromContext(new QuitAction(this), updateTask, getGameSession().getManager());

        } else if (getStatus() != DirectorState.DELAY_QUIT) {
            Log2.error("Error disjoining game. Active status doesn't allow disjoining: " + getStatus());
        }
    }

    @Override
    public final void start() {
        // Moves to DELAY_INIT before asking the manager to start, so a second call in DELAY_INIT
        // is ignored quietly; update fetches no alters meanwhile.
        if (getStatus() == DirectorState.SETUP) {
            setStatus(DirectorState.DELAY_INIT);
            getGameSession().getManager().start(new StartDoneListener(this));

        } else if (getStatus() != DirectorState.DELAY_INIT) {
            Log2.error("Error starting game. Active status doesn't allow starting of game: " + getStatus());
        }
    }

    @Override
    public final void undo() {
        // Enters DELAY_UNDO, which stops update from fetching alters, then passes an OwnerStopTask
        // with false to onLoadResult.
        if (getStatus() == DirectorState.ENTRY) {
            setStatus(DirectorState.DELAY_UNDO);
            onLoadResult(new OwnerStopTask(this), false);

        } else if (getStatus() != DirectorState.DELAY_UNDO) {
            Log2.error("Error during undo. Active status doesn't allow undo: " + getStatus());
        }
    }

    @Override
    public final void undoAll() {
        // Same as undo, but passes an OwnerUpdateTask with true.
        if (getStatus() == DirectorState.ENTRY) {
            setStatus(DirectorState.DELAY_UNDO);
            onLoadResult(new OwnerUpdateTask(this), true);

        } else if (getStatus() != DirectorState.DELAY_UNDO) {
            Log2.error("Error during undo. Active status doesn't allow undo: " + getStatus());
        }
    }

    @Override
    public final void skip() {
        // Only moves ENTRY to DELAY_SKIP, which resume undoes; update fetches no alters while
        // skipping.
        if (getStatus() == DirectorState.ENTRY) {
            setStatus(DirectorState.DELAY_SKIP);

        } else if (getStatus() != DirectorState.DELAY_SKIP) {
            Log2.error("Error during skip. Active status doesn't allow skip: " + getStatus());
        }
    }

    @Override
    public void resume() {
        // ENTRY is accepted silently, so resume may be called when nothing was skipped.
        if (getStatus() == DirectorState.DELAY_SKIP) {
            setStatus(DirectorState.ENTRY);

        } else if (getStatus() != DirectorState.ENTRY) {
            Log2.error("Error during skip/close. Active status doesn't allow skip/close: " + getStatus());
        }
    }

    @Override
    public final void redo() {
        // clearState runs first, and the session is then dropped so updateStatus builds a fresh
        // one through createSession if the player still qualifies.
        clearState();

        activeSession = null;
        updateStatus();
    }

    @Override
    public boolean isSpectator() {
        return spectator;
    }

    @Override
    public final void enterSpectator() {
        // Dropping the session makes updateStatus create a new one, which in spectator mode leads
        // to ENTRY unless a reload is pending.
        if (!spectator) {
            spectator = true;
            activeSession = null;
            updateStatus();

        } else {
            Log2.error("Already in spectator-mode!");
        }
    }

    /**
     * The dispatcher builds an exec alter for the human from the subclass checkpoint.
     * InputSubmitCallback logs success or schedules retryTask on failure.
     */
    void getRenderer() {
        worldScheduler.sendOrders(new InputSubmitCallback(this), alterApplier.createExec(getHuman(), getCheckpoint()), loadAsync);
    }

    @Override
    public final void send() {
        // A spectator has nothing to send: ENTRY ends in BREAK, spectator mode is left, and the
        // status is recomputed. A player stays in DELAY_SEND until the player's own SendOrder
        // arrives in update.
        if (getStatus() == DirectorState.ENTRY) {
            if (isSpectator()) {
                setStatus(DirectorState.BREAK);

                activeSession = null;
                spectator = false;
                updateStatus();

            } else {
                setStatus(DirectorState.DELAY_SEND);
                getRenderer();
            }

        } else {
            Log2.error("Error sending input data. Active status doesn't allow submission: " + getStatus());
        }
    }

    @Override
    public final long getTimeLeft() {
        // Long.MAX_VALUE means there is no limit. Otherwise it returns the millis until
        // nextUpdateTime by server clock, clamped at 0; for example, next update 50,000 and server
        // 42,000 give 8,000, and server 51,000 gives 0.
        long timeLeft = 0;

        if (getSchedule().getSpan() == Long.MAX_VALUE || getSettings().isFinished()) {
            timeLeft = Long.MAX_VALUE;

        } else {
            long serverTime = worldScheduler.getServerTime();

            long diffMillis = nextUpdateTime - serverTime;
            if (diffMillis >= 0) {
                timeLeft = diffMillis;
            }
        }
        return timeLeft;
    }

    @Override
    public final int update() {
        // no alters are fetched while an undo, skip, init or exec is pending
        if (getStatus() != DirectorState.DELAY_UNDO && getStatus() != DirectorState.DELAY_SKIP
                && getStatus() != DirectorState.DELAY_INIT
                && getStatus() != DirectorState.DELAY_EXEC) {

            // Drains alters until takeCached returns null. The timeout is 7,500 ms outside
            // delaying states and in DELAY_UNDO or DELAY_SKIP, and 2,500 ms in other delaying
            // states.
            while (true) {
                long timeoutMillis;
                if (!getStatus().isDelaying() || getStatus() == DirectorState.DELAY_UNDO || getStatus() == DirectorState.DELAY_SKIP) {
                    timeoutMillis = 7500;
                } else {
                    timeoutMillis = 2500;
                }
                Alter alter = (Alter) worldScheduler.takeCached(timeoutMillis, loadAsync);
                if (alter == null) {
                    break;
                }
                Log2.debug("Alter received: " + alter);
                // Order alters go to the dispatcher against the default ranking and, with a
                // session, to applyAlter. A failure there is only logged, so the type-specific
                // handling below still runs.
                if (alter instanceof Order) {

                    // node alter, so perform tactics change first
                    try {
                        alterApplier.dispatch(getDefaultWorldState(), alter);

                        if (activeSession != null) {
                            applyAlter(alter);
                        }

                    } catch (TaskException e) {
                        Log2.warn("Error applying alter.", e);
                    }

                    if (alter instanceof JoinOrder) {
                        JoinOrder joinAlter = (JoinOrder) alter;
                        MailAddress status = joinAlter.getAccount();

                        // A new player is cached once. For peer accounts the user is also fetched,
                        // and AccountUpdateCallback takes the result.
                        if (!unitCache.contains(status.getUser())) {
                            unitCache.add(status);

                            if (status.getAccount().getType() == com.elvovex.lib.account.access.UserType.PEER) {
                                getGameSession().getWorld().getUserManager().getUserCached(new AccountUpdateCallback(this), status.getAccount());
                            }
                        }

                        // Only the human's own join, quit, kick or send order ends the matching
                        // delayed state, by recomputing the status.
                        if (getStatus() == DirectorState.DELAY_JOIN && joinAlter.getPicture().equals(getHuman())) {
                            updateStatus();
                        }
                        getGameSession().requestRefresh();

                    } else if (alter instanceof QuitOrder) {
                        QuitOrder quitAlter = (QuitOrder) alter;

                        if (getStatus() == DirectorState.DELAY_QUIT && quitAlter.getPicture().equals(getHuman())) {
                            updateStatus();
                        }
                        getGameSession().requestRefresh();

                    } else if (alter instanceof KickOrder) {
                        KickOrder kickAlter = (KickOrder) alter;

                        if (getStatus() == DirectorState.DELAY_KICK && kickAlter.getPicture().equals(getHuman())) {
                            updateStatus();
                        }

                    } else if (alter instanceof SendOrder) {
                        SendOrder sendAlter = (SendOrder) alter;

                        if (getStatus() == DirectorState.DELAY_SEND && sendAlter.getPicture().equals(getHuman())) {
                            updateStatus();
                        }

                    } else {
                        Log2.error("Alter not recognized: " + alter);
                        // Unrecognized orders are nulled so they are not queued.
                        alter = null;
                    }

                    // Recognized orders are queued for takeAlter.
                    if (alter != null) {
                        addAlter(alter);
                    }

                } else {

                    // none-node alter, so perform substance change
                    if (alter instanceof MakeAlter) {
                        // this should never happen
                        Log2.error("AlterMake should never be sent.");

                    } else if (alter instanceof InitAlter) {
                        // Init and exec alters only mark a reload. When not delaying, the reload
                        // starts at once and the frame ends with -1; otherwise the reload waits
                        // for the next updateStatus.
                        pendingStatus = DirectorState.DELAY_INIT;

                    } else if (alter instanceof ExecAlter) {
                        pendingStatus = DirectorState.DELAY_EXEC;

                    } else {
                        Log2.error("Alter not recognized: " + alter);
                    }

                    // abort alter processing if processing so far has no relevance
                    if (!getStatus().isDelaying()) {
                        tryLoadWorld();
                        return -1;
                    }
                }
            }
        }

        switch (getStatus()) {
            case SAVER: {
                Log2.error("Coding error: we should never get here!");
                break;
            }

            case ENTRY: {

                // Auto-submit fires once the server time passes nextUpdateTime minus 2,000 ms,
                // minus 5,000 on mobile or 2,000 elsewhere, minus a random amount of up to 3,000.
                // For example, on mobile with a random 1,000 the margin is 8,000 ms. Spectators,
                // unlimited spans and finished games are excluded.
                if (!isSpectator() && getSchedule().getSpan() != Long.MAX_VALUE && worldScheduler.getServerTime() > nextUpdateTime - 2000 - (Services.getScreen().getPlatform().getCategory() == PlatformCategory.MOBILE ? 5000 : 2000) - MathUtil.randomInt(3000)
                        && !getSettings().isFinished()) {
                    // time left running out; auto-submit...
                    send();
                }
                break;
            }

            // delayed state
            case SETUP:
            case DELAY_UNDO:
            case DELAY_SKIP:
            case DELAY_JOIN:
            case DELAY_QUIT:
            case DELAY_KICK:
            case DELAY_SEND:
            case DELAY_INIT:
            case DELAY_EXEC:
            case DELAY_SWAP:
            case BREAK:
            case ENDED: {
                break;
            }

            default:
                Log2.error("Status not implemented: " + getStatus());
        }
        // Every path returns -1.
        return -1;
    }

    @Override
    public final void save() {
        // do nothing...
    }

    /** The turn schedule of the game, as getStyle. */
    TurnSchedule getSchedule() {
        return getStyle();
    }

    /** Recomputes the status once a (re)load or an action is through. */
    static void refreshStatus(NetworkGameController controller) {
        controller.updateStatus();
    }

    /** Finishes a world load: the status follows from the newly loaded world state. */
    static void finishLoad(NetworkGameController controller) {
        controller.updateStatus();
    }

    /** Refreshes the status and reports the error (complete: the action is over). */
    static void reportError(NetworkGameController controller, TaskException reason, boolean complete) {
        controller.scheduleAction(reason, complete);
    }

    /** Runs after an undo was applied: the status is recomputed. */
    void tick() {
        updateStatus();
    }

    /** The retry delay after a failed input submission is over: the input is sent again. */
    void delayElapsed() {
        getRenderer();
    }

    protected abstract LazyPict resolveRank(Member member);

    /**
     * getConfig calls this with the current ranking and the joined summary when no session runs.
     */
    protected abstract Summary mergeState(Ranking worldState, Summary joinedGame);

    protected abstract Object toKey(Summary joinedGame);

    /**
     * Called only while a session runs; update logs any exception this throws.
     */
    protected abstract void applyAlter(Alter alter) throws TaskException;

    /**
     * Receives the undo task and its flag from undo and undoAll.
     */
    protected abstract void onLoadResult(Action action, boolean success);

    protected abstract void prepareWorld();

    /**
     * Decides between ENTRY and BREAK for a player found in the ranking.
     */
    protected abstract boolean canEnter();

    protected abstract void onClose();

    protected abstract void clearState();

    /**
     * Sent with the exec alter when orders are submitted.
     */
    protected abstract Object getCheckpoint();

    /**
     * Called from updateStatus whenever a qualifying player or spectator has no session.
     */
    protected abstract Result2 createSession();

    /** Same as getExtra: the user manager of the game's world. */
    public UserManager getUserManager() {
        return getExtra();
    }
}
