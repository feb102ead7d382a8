package com.elvovex.lib.room.cache;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.session.boot.BootSession;
import com.elvovex.lib.b.e.d.wall.WallService;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.online.play.room.cache.RoomCache;
import com.elvovex.lib.vote.Vote;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.cache.Cache;
import com.elvovex.lib.cache.TimedLruCache;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Seat;
import com.elvovex.lib.chess.tournament.Slot;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.game.reward.SettingFlags;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.listing.entry.Enrolment;
import com.elvovex.lib.listing.entry.ListingItem;
import com.elvovex.lib.listing.entry.Sheet;
import com.elvovex.lib.listing.entry.SheetItem;
import com.elvovex.lib.listing.service.ListingClient;
import com.elvovex.lib.listing.service.ListingService;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.Suid;

import java.util.HashMap;
import java.util.Map;

/**
 * Room in which it is possible to play games.
 *
 */
public final class Room extends AsyncBase implements RoomCache {

    public static final ManagerType TYPE = new ManagerType("lair") ;

    /* package */ final Object lock = new Object() ;

    private SheetItem sheetItem;
    private ListingItem listingItem;

    private NewsSection newsSection;
    private WallService wallService ;
    private Vote vote ;
    private ObjectSerializer serializer;
    private SettingFlags settingFlags;

    /* package */ Map slots;
    private Member member;

    /* package */ Cache cache;

    @Override
    protected Session getHandler() {
        return this.getListingService();
    }

    private Room(UserManager userManager, ListingService listingService, SheetItem sheetItem, ListingItem listingItem,
                 NewsSection newsSection, WallService wallService, Vote vote, ObjectSerializer serializer, SettingFlags settingFlags) {
        super(userManager, listingService) ;
        this.sheetItem = sheetItem;
        this.listingItem = listingItem;
        this.newsSection = newsSection ;
        this.wallService = wallService ;
        this.vote = vote ;
        this.serializer = serializer;
        this.settingFlags = settingFlags;
        // Occupied slots keyed by participant; cleared whenever the logged-in member changes, so
        // they only ever belong to the current member.
        this.slots = new HashMap(32);
        this.member = userManager.getIdentity();
        // The cache holds 16 entries on a large screen and 2 otherwise, e.g. (8 or 1) times 2.
        this.cache = new TimedLruCache((Services.getScreen().isHighDensity() ? 8 : 1) * 2);
    }

    @Override
    public String getName() {
        return "lair";
    }

    /**
     * Creates a new room.
     * @param userManager the user manager.
     * @param discovery the network discovery to look up the service-query.
     * @param serializer the object-serializer to de/serialize games.
     * @param settingFlags the settings defining main game parameters.
     * @return the new room.
     */
    public static Room create(UserManager userManager, NetworkDiscovery discovery, ObjectSerializer serializer, SettingFlags settingFlags) {
        return create(userManager, discovery.getDiscovery().find(TYPE), serializer, settingFlags);
    }

    public static Room create(UserManager userManager, ServiceQuery query, ObjectSerializer serializer, SettingFlags settingFlags) {
        return new Room(userManager,
                ListingClient.create(query, "room", query.getEncryption(), userManager),
                Sheet.create(query, "room", query.getEncryption(), userManager),
                Enrolment.create(query, "room", query.getEncryption(), userManager),
                NewsSection.create(userManager, query),
                WallService.create(userManager, query, "room", Participant.CODEC),
                Vote.create(userManager, query, "room", Participant.CODEC),
                serializer, settingFlags);
    }

    /**
     * Clears and drops the cache under the lock; any cache access after this, including a late
     * cache callback, will fail on the null cache.
     */
    public void dispose() {
        synchronized (lock) {
            this.cache.clear();
            this.cache = null;
        }
    }

    protected ListingService getListingService() {
        return (ListingService) super.getHandler();
    }

    public ObjectSerializer getSerializer() {
        return serializer;
    }

    public SettingFlags getSettingFlags() {
        return settingFlags;
    }

    /**
     * Returns the news section.
     *
     * @return the news section
     */
    public NewsSection getNewsSection() {
        return newsSection;
    }

    /** Same as getNewsSection. */
    public NewsSection getNewsSource() {
        return getNewsSection();
    }

    public BootSession createSession(com.elvovex.lib.chess.tournament.Room room) {
        return BootSession.create(room.getName(), room.getHostList());
    }

    public void loadSheet(Callback callback, Participant participant) {
        sheetItem.queryEntry(callback, participant);
    }

    public void list(Callback callback) {
        getListingService().list(callback);
    }

    public void create(Listener listener, Participant participant, Member owner, String name, String description, Pict picture, int sheetSize,
                       String password, String[]bootHosts,String ruleString, SecretKey privateKey, boolean whiteFirst, boolean showFlags, Rank rank) {
        getListingService().create(listener, participant, owner, name, description, picture, sheetSize, password, bootHosts, ruleString, privateKey, whiteFirst, showFlags, rank);
    }

    public void update(Listener listener, Participant participant, Member owner, String name, String description, Pict picture, int sheetSize,
                       String password, String[]bootHosts,String ruleString, SecretKey privateKey, boolean whiteFirst, boolean showFlags, Rank rank) {
        getListingService().update(listener, participant, owner, name, description, picture, sheetSize, password, bootHosts, ruleString, privateKey, whiteFirst, showFlags, rank);
    }

    public void delete(Listener listener, Participant participant) {
        getListingService().delete(listener, participant);
    }

    /**
     * Compares the current member with the one the slots were recorded for; a null member also
     * clears them, so logged-out state never keeps slots.
     */
    private void checkMember() {
        if ((getIdentity() == null) || (!getIdentity().equals(member))) {
            // when the account changes: forget the occupied slots
            slots.clear() ;
            member = getIdentity() ;
        }
    }

    /**
     * Calls the listener at once when not available or when the participant already holds a slot;
     * otherwise joins and reports through the listener when the join ends.
     */
    public void enter(Listener listener, Participant participant) {
        checkMember();
        if ((!isLoaded()) || slots.containsKey(participant)) {
            // done already or no connection established (not logged in)
            listener.onDone();
        } else {
            // join
            join(new ExitCallback(this, listener), participant, this.getIdentity());
        }
    }

    /**
     * Returns null when the participant holds no slot for the current member.
     */
    public Slot getSlot(Participant participant) {
        checkMember();
        return (Slot) slots.get(participant);
    }

    /**
     * Open a game with a game-link.
     * @param callback the call-back for return.
     * @param gameURL the game-link, starting with "game://..."
     */
    public void openGameLink(Callback callback, String gameURL) {
        try {
            // The prefix check is case-sensitive.
            String PROTOCOL = "game://";

            // check URL
            if (!gameURL.startsWith(PROTOCOL)) throw new TaskException("Wrong protocol (game:// expected).");
            gameURL = gameURL.substring(PROTOCOL.length());

            // decode with ',' separator url parts
            String[] parts = gameURL.split(",");

            // participant
            Suid suid = new Suid(parts[0]);
            Participant participant1 = new Participant(suid);

            // play-room handle
            suid = new Suid(parts[1]);
            Category handle = new Category(suid);

            // forum
            suid = new Suid(parts[2]);
            Forum forum = new Forum(suid);

            playGame(callback, participant1, handle, forum);
        } catch (Exception e) {
            // error parsing link
            callback.onError(TaskException.wrap(e, "Error parsing game-link."));
        }
    }
    /**
     * Open a match with the given room-handle.
     * @param callback the call-back for return.
     * @param participant the client's participant in the match.
     * @param handle the room-handle of the match.
     */
    public void openMatch(Callback callback, Participant participant, Category handle) {
        this.openPlayRoom(new MatchListCallback(this, callback), participant, handle);
    }

    /**
     * Joins the match of the room-handle (as openMatch): the callback receives the session of its
     * only game.
     */
    public void joinGame(Callback callback, Participant participant, Category handle) {
        openMatch(callback, participant, handle);
    }

    public void playGame(Callback callback, Participant participant, Category handle, Forum forum) {
        this.loadPlayRoom(new PlayCallback(this, callback, forum, handle), participant);
    }

    /**
     * Opens an already existing game with a play-link.
     * @param callback the call-back for when finished.
     * @param gameURL the url, starting with "play://..."
     */
    public void openPlayLink(Callback callback, String gameURL) {
        try {
            String PROTOCOL = "play://";

            // check URL
            if (!gameURL.startsWith(PROTOCOL)) throw new TaskException("Wrong protocol (play:// expected).");
            gameURL = gameURL.substring(PROTOCOL.length());

            // decode with ',' separator url parts
            String[] parts = gameURL.split(",");

            // participant
            Suid suid = new Suid(parts[0]);
            Participant participant = new Participant(suid);

            // room-handle
            suid = new Suid(parts[1]);
            Category handle = new Category(suid);

            openPlayRoom(callback, participant, handle);
        } catch (Exception e) {
            // error parsing link
            callback.onError(TaskException.wrap(e, "Error parsing play-link."));
        }
    }

    public void openPlayRoom(Callback callback, Participant participant, Category handle) {
        this.loadPlayRoom(new ViewCallback(this, callback, handle), participant);
    }

    /**
     * Reads the cache under the lock but creates outside it, so two concurrent misses for the same
     * place may both create a manager; the later put wins.
     */
    public void loadPlayRoom(Callback callback, Participant place) {
        PlayRoomManager room = null;

        synchronized(lock) {
            room = (PlayRoomManager)cache.get(place);
        }

        if (room != null) {
            callback.onSuccess(room);
        } else {
            PlayRoomManager.joinRoom(new CacheStoreCallback(this, callback), this, place);
        }
    }

    public void loadRoom(Callback callback, com.elvovex.lib.chess.tournament.Room room) {
        PlayRoomManager store = null;

        synchronized(lock) {
            // Here the cache is looked up by the room's key, while the store callback puts
            // under the room session key; a hit needs the two to match.
            store = (PlayRoomManager)cache.get(room.getRoomKey());
        }

        if (store != null) {
            callback.onSuccess(store);
        } else {
            PlayRoomManager.createRoom(new CacheStoreCallback(this, callback), this, room);
        }
    }

    @Override
    public UserManager getUserManager() {
        return getTarget();
    }

    @Override
    public ObjectSerializer getConnection() {
        return getSerializer();
    }

    /** Loads the room info of the participant, as loadSheet. */
    @Override
    public void loadRoom(Callback callback, Participant participant) {
        loadSheet(callback, participant);
    }

    /** Same as enter. */
    @Override
    public void enterRoom(Listener listener, Participant participant) {
        enter(listener, participant);
    }

    /** Whether this room is usable: logged in with a credential, as isLoaded. */
    public boolean isOpen() {
        return isLoaded();
    }

    /** The member this room acts for, as getIdentity. */
    public Member getUser() {
        return getIdentity();
    }

    /** Same as loadRoom. */
    public void load(Callback callback, com.elvovex.lib.chess.tournament.Room room) {
        loadRoom(callback, room);
    }

    /** Same as loadSheetRange: the rooms listed between the two times. */
    public void loadPages(Callback callback, long from, long until) {
        loadSheetRange(callback, from, until);
    }

    /**
     * Creates the key (participant) for a new room; the callback gets it at once.
     */
    public void execute(Callback callback) {
        callback.onSuccess(new Participant(Suid.createDefault()));
    }

    /**
     * Tells whether the participant is a new room, i.e. not listed yet: the callback gets
     * Boolean.TRUE when the room has to be created and Boolean.FALSE when it has to be updated.
     */
    public void check(final Callback callback, Participant participant) {
        this.sheetItem.queryStatus(new Callback() {
            @Override
            public void onSuccess(Object result) {
                callback.onSuccess(Boolean.valueOf(!((Boolean) result).booleanValue()));
            }

            @Override
            public void onProgress(float progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onError(TaskException exception) {
                callback.onError(exception);
            }
        }, participant);
    }

    public void reloadSheet(Callback callback, Participant place) {
        // Forwards the reloaded room to any cached manager for it before returning it.
        this.sheetItem.queryStatusFlagged(new MoveNotifyCallback(this, callback), place, false);
    }

    public void loadSheetRange(Callback callback, long from, long until) {
        // Each room in the range is forwarded to its cached manager, if any, before the list is
        // returned.
        this.sheetItem.getRangeFlagged(new StreamCallback(this, callback), from, until, false);
    }

    /**
     * Checks the member first so a stale slot map is cleared before the join result is recorded.
     */
    public void join(Callback callback, Participant participant, Member member) {
        checkMember();
        this.listingItem.queryEntry(new JoinCallback(this, member, participant, callback), new Seat(participant, member));
    }

}
