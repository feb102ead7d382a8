/*
 * Client-side entry point for the "pool" service. create builds one request helper per remote
 * channel from a single ServiceQuery, with most helpers sharing the "pool" name, the query's
 * encryption and the user; the private constructor stores them. Many public methods are thin
 * forwarders to the ClientCallback handler that getPoolImpl reads back from AsyncBase. The range
 * requests go to the sheet, setup, event, space and world helpers instead. One AutoSetupManager
 * and one AutoSetupPoolManager are made per Pool: open reconfigures and returns that same manager,
 * and getPoolFor passes each room to that one pool manager. The last block repeats the same
 * requests under a second set of names.
 */
package com.elvovex.lib.b.c.c.autosetup;

import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.SessionSource;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.PlanId;
import com.elvovex.lib.match.pool.PlanRef;
import com.elvovex.lib.match.pool.PlanSpaceKey;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.b.c.c.b.callback.ClientCallback;
import com.elvovex.lib.b.c.c.b.callback.ClientRequest;
import com.elvovex.lib.node.request.EventCallback;
import com.elvovex.lib.node.request.EventRequest;
import com.elvovex.lib.node.request.Request;
import com.elvovex.lib.node.request.SetupRequest;
import com.elvovex.lib.node.request.SheetCallback;
import com.elvovex.lib.node.request.SheetRequest;
import com.elvovex.lib.node.request.SpaceCallback;
import com.elvovex.lib.node.request.SpaceRequest;
import com.elvovex.lib.node.request.WorldRequest;
import com.elvovex.lib.node.request.WorldRequestType;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.ranking.RankGroup;
import com.elvovex.lib.vote.Vote;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.chat.client.ChatChannel;
import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.b.e.d.wall.WallService;

/**
 * Final, with a private constructor, so instances come only from create or createFromContext.
 */
public final class Pool extends AsyncBase {
    
    /**
     * Registry key that createFromContext looks up. It is built from "pool", the same literal
     * getName returns and create passes to most helpers.
     */
    public static final ManagerType POOL_NAME = new ManagerType("pool");
    
    /**
     * Remote helpers, one per channel, assigned once in the constructor in the order create passes
     * them. schedule and scheduleWith use sessionManager, scheduleOnce uses roomScheduler, and
     * list uses meetupPolicy.
     */
    private SheetCallback sessionManager;
    private WorldRequestType meetupPolicy;
    private Request roomScheduler;
    private EventCallback playScheduler;
    private SpaceCallback sheetStore;
    private NewsSection enrollmentStore;
    private WallService roomStore;
    private ChatChannel meetupStore;
    private Vote managerStore;
    
    /**
     * Built once with a back reference to this Pool; openWith calls configure on this same object
     * each time rather than creating a new one.
     */
    private AutoSetupManager sessionAdapter;
    
    /**
     * Single loader shared by every room; getPoolFor hands it each room through setRoom.
     */
    private AutoSetupPoolManager loader;

    /**
     * Returns the same object getPoolImpl gives, so AsyncBase code that calls getHandler sees the
     * ClientCallback passed to the constructor.
     */
    @Override
    protected Session getHandler() {
        return getPoolImpl();
    }

    private Pool(UserManager user, ClientCallback poolImpl, SheetCallback sessionManager, WorldRequestType meetupPolicy, Request roomScheduler, EventCallback playScheduler, SpaceCallback sheetStore, NewsSection enrollmentStore, WallService roomStore, ChatChannel meetupStore, Vote managerStore) {
        super(user, poolImpl);
        this.sessionManager = sessionManager;
        this.meetupPolicy = meetupPolicy;
        this.roomScheduler = roomScheduler;
        this.playScheduler = playScheduler;
        this.sheetStore = sheetStore;
        this.enrollmentStore = enrollmentStore;
        this.roomStore = roomStore;
        this.meetupStore = meetupStore;
        this.managerStore = managerStore;
        
        // Created last, after every field is assigned, because each receives this Pool as it is
        // being built.
        this.sessionAdapter = new AutoSetupManager(this);
        this.loader = new AutoSetupPoolManager(this);
    }

    @Override
    public String getName() {
        return "pool";
    }

    public static Pool createFromContext(UserManager user, NetworkDiscovery discovery, ObjectSerializer serializer) {
        // The whole Pool is built from this one query, so every channel talks to the service found
        // under POOL_NAME.
        ServiceQuery query = discovery.getDiscovery().find(POOL_NAME);
        return create(user, query, serializer);
    }

    public static Pool create(UserManager user, ServiceQuery query, ObjectSerializer serializer) {
        // Argument order must match the private constructor: handler, then the sheet, world,
        // setup, event and space requests, then the news, wall, chat and vote services. The
        // ChatChannel also receives a fixed label string.
        return new Pool(user,
                ClientRequest.create(query, "pool", query.getEncryption(), user, serializer),
                SheetRequest.create(query, "pool", query.getEncryption(), user),
                WorldRequest.create(query, "pool", query.getEncryption(), user, serializer),
                SetupRequest.create(query, "pool", query.getEncryption(), user),
                EventRequest.create(query, "pool", query.getEncryption(), user),
                SpaceRequest.create(query, "pool", query.getEncryption(), user),
                NewsSection.create(user, query),
                WallService.create(user, query, "pool", PlanId.serializer),
                ChatChannel.create(user, "Pool[i18n]: Pool", query, "pool", PlanId.serializer),
                Vote.create(user, query, "pool", PlanId.serializer)
            );
    }

    /**
     * Does nothing; starting the pool sends no request.
     */
    public void onStart() {
    }
    
    protected ClientCallback getPoolImpl() {
        // Must call super.getHandler, because getHandler is overridden to call this method, and
        // calling it here would recurse without end.
        return (ClientCallback) super.getHandler();
    }

    public ChatSession getMeetup() {
        // Each call asks meetupStore for a session under the same fixed label.
        return meetupStore.openSession("Meetup[i18n]: Meetup");
    }

    public void initSession(Callback callback) {
        // The result of sync arrives on callback; nothing is returned here.
        getPoolImpl().sync(callback);
    }

    public void send(Listener callback, PlanSpaceKey season, Member groupOwner, String groupName, GameSettings gameProperties, Object watchingHints) {
        // Unlike sendMessage, this also passes gameProperties and watchingHints to the handler.
        getPoolImpl().sendSearchWithOptions(callback, season, groupOwner, groupName, gameProperties, watchingHints);
    }

    public void sendMessage(Listener callback, PlanSpaceKey season, Member groupOwner, String groupName) {
        getPoolImpl().sendSearch(callback, season, groupOwner, groupName);
    }

    public void sendTo(Listener callback, PlanSpaceKey season) {
        getPoolImpl().sendItemRequest(callback, season);
    }

    public void addListener(Callback callback, PlanRef validTo) {
        // The PlanRef goes to sendNode unchanged; any answer comes back through callback.
        getPoolImpl().sendNode(callback, validTo);
    }

    public void removeSession(Callback callback) {
        getPoolImpl().flush(callback);
    }

    public void addHandler(Listener callback, QuickJoin officialId) {
        getPoolImpl().sendLayer(callback, officialId);
    }

    public void removeHandler(Listener callback, QuickJoin officialId) {
        getPoolImpl().removeLayer(callback, officialId);
    }

    public void subscribe(Listener callback, PlanRef section) {
        getPoolImpl().sendNodeRequest(callback, section);
    }

    //  adaptation type specific methods...

    public AutoSetupManager open(TimeSpeed aspect, TimeSpeed transition, Components services) {
        // Pulls the menu, status bar and rank group out of services and passes them to openWith,
        // so both entry points configure the manager the same way.
        BundleRepository homeMenu = services.getMenu();
        SessionSource statusBar = services.getStatusBar();
        RankGroup gameRatings = services.getConnection().getRankGroup();
        return openWith(aspect, transition, homeMenu, statusBar, gameRatings);
    }

    public AutoSetupManager openWith(TimeSpeed aspect, TimeSpeed transition, BundleRepository homeMenu, SessionSource statusBar, RankGroup gameRatings) {
        // Every caller of open or openWith gets the same sessionAdapter object back, configured
        // with the arguments of the latest call.
        sessionAdapter.configure(aspect, transition, homeMenu, statusBar, gameRatings);
        return sessionAdapter;
    }

    public void addPolicy(Callback callback, PlanId section) {
        getPoolImpl().sendPage(callback, section);
    }

    public void flush(Callback callback) {
        getPoolImpl().close(callback);
    }

    public void addRule(Listener callback, Plan topic) {
        getPoolImpl().sendViewRequest(callback, topic);
    }

    public void removeRule(Listener callback, Plan topic) {
        getPoolImpl().removeView(callback, topic);
    }

    public void addFilter(Listener callback, PlanId membership) {
        getPoolImpl().sendPageRequest(callback, membership);
    }

    public AutoSetupPoolManager getPoolOf(Components group) {
        // Reads the room from the group's connection, then goes through getPoolFor.
        return getPoolFor(group.getConnection().getRoom());
    }

    public AutoSetupPoolManager getPoolFor(Room room) {
        // Returns whatever setRoom gives back; the loader itself is shared by all rooms of this
        // Pool.
        return loader.setRoom(room);
    }

    public void schedule(Callback callback, long mask, long rules) {
        // schedule and scheduleWith pass true as the last argument; every other range call in this
        // class passes false.
        sessionManager.load(callback, mask, rules, true);
    }

    public void scheduleWith(Callback callback, long mask, long rules, Moment ratings) {
        // Same channel as schedule, with ratings added as an extra Moment argument.
        sessionManager.send(callback, mask, rules, ratings, true);
    }

    public void scheduleOnce(Callback callback, long mask, long rules) {
        // Sent through the setup request created in create, with false as the last argument.
        roomScheduler.load(callback, mask, rules, false);
    }

    public void scheduleRepeat(Callback callback, long mask, long rules) {
        // Event request channel; scheduleOnceWith sends through this same playScheduler.
        playScheduler.load(callback, mask, rules, false);
    }

    public void scheduleOnceWith(Callback callback, long mask, long rules, Moment room) {
        // Goes to playScheduler, the event channel that scheduleRepeat also uses.
        playScheduler.send(callback, mask, rules, room, false);
    }

    /**
     * Uses sheetStore, the space request channel, which no other method in this class calls.
     */
    public void scheduleRepeatWith(Callback callback, long mask, long rules, Moment room) {
        // This variant sends the range given by mask and rules.
        sheetStore.send(callback, mask, rules, room, false);
    }

    //  the same requests under the names the event editor calls them by...

    /** Same as getMeetup. */
    public ChatSession getUser() {
        return getMeetup();
    }

    /** Same as getMember: the member the pool requests are made by. */
    public Member getOwner() {
        return getMember();
    }

    /** Same as getMember. */
    public Member getLocalKey() {
        return getMember();
    }

    /** Same as open. */
    public AutoSetupManager createAutoSetup(TimeSpeed aspect, TimeSpeed transition, Components services) {
        return open(aspect, transition, services);
    }

    /** Same as getPoolOf. */
    public AutoSetupPoolManager findPool(Components group) {
        return getPoolOf(group);
    }

    /** Same as getPoolOf. */
    public AutoSetupPoolManager get(Components group) {
        return getPoolOf(group);
    }

    /** Same as schedule: the players (wares) in the given range. */
    public void listen(Callback callback, long mask, long rules) {
        // Goes through schedule, so it also sends true as the last argument.
        schedule(callback, mask, rules);
    }

    /** Same as schedule. */
    public void fetch(Callback callback, long mask, long rules) {
        schedule(callback, mask, rules);
    }

    /** Same as scheduleOnce: the quick join pools in the given range. */
    public void listenOnce(Callback callback, long mask, long rules) {
        scheduleOnce(callback, mask, rules);
    }

    /** Same as scheduleRepeat: the event plans in the given range. */
    public void fetchPlans(Callback callback, long mask, long rules) {
        scheduleRepeat(callback, mask, rules);
    }

    /** The game templates in the given range. */
    public void list(Callback callback, long from, long to) {
        // The only call on meetupPolicy; from and to are passed to getRange unchanged.
        meetupPolicy.getRange(callback, from, to);
    }

    /** Same as initSession: a new template. */
    public void create(Callback callback) {
        initSession(callback);
    }

    /** Same as sendMessage: applies the template. */
    public void apply(Listener callback, PlanSpaceKey season, Member groupOwner, String groupName) {
        sendMessage(callback, season, groupOwner, groupName);
    }

    /** Same as sendTo: deletes the template. */
    public void delete(Listener callback, PlanSpaceKey season) {
        // This delete overload takes a PlanSpaceKey and ends in sendItemRequest on the handler.
        sendTo(callback, season);
    }

    /** Same as addListener: whether the quick join pool exists. */
    public void exists(Callback callback, PlanRef validTo) {
        addListener(callback, validTo);
    }

    /** Same as removeSession: a new quick join pool id. */
    public void requestPlan(Callback callback) {
        removeSession(callback);
    }

    /** Same as addHandler: adds the quick join pool. */
    public void submit(Listener callback, QuickJoin officialId) {
        addHandler(callback, officialId);
    }

    /** Same as removeHandler: replaces the quick join pool. */
    public void submitReplacing(Listener callback, QuickJoin officialId) {
        // The request ends in removeLayer on the handler.
        removeHandler(callback, officialId);
    }

    /** Same as subscribe: deletes the quick join pool. */
    public void delete(Listener callback, PlanRef section) {
        // The three delete overloads differ only by argument type: PlanSpaceKey reaches
        // sendItemRequest, PlanRef reaches sendNodeRequest and PlanId reaches sendPageRequest.
        subscribe(callback, section);
    }

    /** Same as addPolicy: whether the event exists. */
    public void exists(Callback callback, PlanId section) {
        // exists is overloaded in the same way: a PlanRef goes to sendNode, and a PlanId goes to
        // sendPage.
        addPolicy(callback, section);
    }

    /** Same as flush: a new event id. */
    public void requestId(Callback callback) {
        // Calls this class's flush, which ends in close on the handler.
        flush(callback);
    }

    /** Same as addRule: adds the event. */
    public void add(Listener callback, Plan topic) {
        addRule(callback, topic);
    }

    /** Same as removeRule: updates the event. */
    public void update(Listener callback, Plan topic) {
        removeRule(callback, topic);
    }

    /** Same as addFilter: deletes the event. */
    public void delete(Listener callback, PlanId membership) {
        addFilter(callback, membership);
    }

    /** Makes a game template in the season from the game's settings and state, as send. */
    public void createTemplate(Listener callback, PlanSpaceKey season, Member groupOwner, String groupName, GameSettings gameProperties, Object watchingHints) {
        // Same request as send, so any result reaches callback rather than the caller.
        send(callback, season, groupOwner, groupName, gameProperties, watchingHints);
    }
}
