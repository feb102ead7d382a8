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
 * Client for the pool service: most methods pass straight through to the client handler, while the
 * scheduling calls go to the separate request channels built in create.
 */
public final class Pool extends AsyncBase {
    
    public static final ManagerType POOL_NAME = new ManagerType("pool");
    
    private SheetCallback sessionManager;
    private WorldRequestType meetupPolicy;
    private Request roomScheduler;
    private EventCallback playScheduler;
    private SpaceCallback sheetStore;
    private NewsSection enrollmentStore;
    private WallService roomStore;
    private ChatChannel meetupStore;
    private Vote managerStore;
    
    private AutoSetupManager sessionAdapter;
    
    private AutoSetupPoolManager loader;

    @Override
    protected Session getHandler() {
        // The handler is the ClientCallback given to the constructor, so getPoolImpl can cast it
        // back.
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
        
        this.sessionAdapter = new AutoSetupManager(this);
        // Both helpers are made once per Pool and shared; openWith reconfigures the same adapter
        // each time.
        this.loader = new AutoSetupPoolManager(this);
    }

    @Override
    public String getName() {
        return "pool";
    }

    public static Pool createFromContext(UserManager user, NetworkDiscovery discovery, ObjectSerializer serializer) {
        ServiceQuery query = discovery.getDiscovery().find(POOL_NAME);
        // The lookup uses POOL_NAME, so the service must be registered as "pool".
        return create(user, query, serializer);
    }

    public static Pool create(UserManager user, ServiceQuery query, ObjectSerializer serializer) {
        // Every channel is built from the same query and encryption, all under the "pool" name.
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

    public void onStart() {
    }
    
    protected ClientCallback getPoolImpl() {
        return (ClientCallback) super.getHandler();
    }

    public ChatSession getMeetup() {
        return meetupStore.openSession("Meetup[i18n]: Meetup");
    }

    public void initSession(Callback callback) {
        getPoolImpl().sync(callback);
    }

    public void send(Listener callback, PlanSpaceKey season, Member groupOwner, String groupName, GameSettings gameProperties, Object watchingHints) {
        getPoolImpl().sendSearchWithOptions(callback, season, groupOwner, groupName, gameProperties, watchingHints);
    }

    public void sendMessage(Listener callback, PlanSpaceKey season, Member groupOwner, String groupName) {
        getPoolImpl().sendSearch(callback, season, groupOwner, groupName);
    }

    public void sendTo(Listener callback, PlanSpaceKey season) {
        getPoolImpl().sendItemRequest(callback, season);
    }

    public void addListener(Callback callback, PlanRef validTo) {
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
        BundleRepository homeMenu = services.getMenu();
        SessionSource statusBar = services.getStatusBar();
        RankGroup gameRatings = services.getConnection().getRankGroup();
        return openWith(aspect, transition, homeMenu, statusBar, gameRatings);
    }

    public AutoSetupManager openWith(TimeSpeed aspect, TimeSpeed transition, BundleRepository homeMenu, SessionSource statusBar, RankGroup gameRatings) {
        // This configures the one shared adapter, so a second call changes what earlier callers
        // see as well.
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
        return getPoolFor(group.getConnection().getRoom());
    }

    public AutoSetupPoolManager getPoolFor(Room room) {
        return loader.setRoom(room);
    }

    public void schedule(Callback callback, long mask, long rules) {
        // The schedule and scheduleWith calls pass true, while the other schedule variants pass
        // false.
        sessionManager.load(callback, mask, rules, true);
    }

    public void scheduleWith(Callback callback, long mask, long rules, Moment ratings) {
        sessionManager.send(callback, mask, rules, ratings, true);
    }

    public void scheduleOnce(Callback callback, long mask, long rules) {
        roomScheduler.load(callback, mask, rules, false);
    }

    public void scheduleRepeat(Callback callback, long mask, long rules) {
        playScheduler.load(callback, mask, rules, false);
    }

    public void scheduleOnceWith(Callback callback, long mask, long rules, Moment room) {
        playScheduler.send(callback, mask, rules, room, false);
    }

    public void scheduleRepeatWith(Callback callback, long mask, long rules, Moment room) {
        // This variant ignores mask and rules and always sends the full range from 0 to
        // Long.MAX_VALUE.
        sheetStore.send(callback, 0L, Long.MAX_VALUE, room, false);
    }
}
