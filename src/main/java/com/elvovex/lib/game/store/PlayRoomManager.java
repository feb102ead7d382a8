package com.elvovex.lib.game.store;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.c.d.d.space.EnrolStoreImpl;
import com.elvovex.lib.b.c.d.d.space.EnrolWriteStoreImpl;
import com.elvovex.lib.b.c.d.d.space.SheetListStore;
import com.elvovex.lib.b.c.d.d.space.SheetReadStore;
import com.elvovex.lib.b.c.d.d.space.SheetReadStoreImpl;
import com.elvovex.lib.b.c.d.d.space.SheetStore;
import com.elvovex.lib.b.c.d.d.space.SheetStoreImpl;
import com.elvovex.lib.b.c.d.d.space.SheetWriteStore;
import com.elvovex.lib.b.c.d.d.space.SpaceRequest;
import com.elvovex.lib.b.c.d.d.space.EnrolStore;
import com.elvovex.lib.b.c.d.d.game.GameService;
import com.elvovex.lib.b.c.d.d.game.GameServiceClient;
import com.elvovex.lib.b.c.d.d.game.OrderService;
import com.elvovex.lib.b.c.d.d.game.WorldClient;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.chat.client.ChatChannel;
import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.b.e.d.wall.WallService;
import com.elvovex.lib.b.e.d.wall.WallSession;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.chess.tournament.Participant;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.chess.tournament.Slot;
import com.elvovex.lib.chess.tournament.Tournament;
import com.elvovex.lib.online.play.room.cache.RoomCache;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.forum.model.Forum;
import com.elvovex.lib.forum.model.Post;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Ticket;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.text.Messages;

import java.util.HashMap;
import java.util.Map;

/*
 * Management of sheets in a space during a tournament.
 */
public final class PlayRoomManager extends AsyncBase {
	
	private RoomCache cacheRoom;
	private Room room;  // current room
	Tournament tournament;  // current tournament
	
	// space attributes
	private SheetStore sheetStore;
	private SheetReadStore sheetReadStore;
	private SheetWriteStore sheetWriteStore;
	private SheetListStore sheetListStore;
	
	private ChatChannel playChat;
	private ChatChannel gameChat;
	private NewsSection newsSection;
	private WallService playWall;
	private WallService gameWall;
	EnrolStore enrolStore;

	private GameService gameService;

	// statistics per category, cached for the member below (cleared when the member changes)
	private Member currentRoom;
	/**
	 * Keyed by category. syncRoomMembers() clears it whenever the identity changes or is null, so
	 * statistics never carry over between members.
	 */
	Map roomCache = new HashMap(128);
	
	@Override
	protected Session getHandler() {
		return getRoomHandler();
	}

	/**
	 * Only createRoom builds instances. The fields it fills after this constructor are null until
	 * then.
	 */
	private PlayRoomManager(UserManager manager, Session handler) {
		super(manager, handler);
		currentRoom = manager.getMember();
	}
	
	@Override
	public String getName() {
		return "room: " + ((room != null) ? Messages.lookupKey(room.getName()) : "n/a");
	}

	@Override
	public ServerList getPages() {
		return (room != null) ? room.getHostList() : null;
	}
	
	public static void joinRoom(Callback callback, RoomCache cacheRoom, Participant roomId) {
	    cacheRoom.loadRoom(new RoomCreateCallback(callback, cacheRoom), roomId);
	}

	/**
	 * The sheet, list and enrol stores use the "/play" path, and the game service and stores use
	 * "/game". The room and cache are set before connecting. The caller's callback only fires
	 * after the connect and enterRoom chain completes.
	 */
	public static void createRoom(Callback callback, RoomCache cacheRoom, Room room) {
		// create handler
		PlayRoomManager roomManager = new PlayRoomManager(cacheRoom.getUserManager(),

				WorldClient.create(room.getHostList(), room.getPath() + "/play", room.getSalt(), cacheRoom, cacheRoom.getConnection())

		);

		// room service
		roomManager.sheetReadStore = SheetReadStoreImpl.create(room.getHostList(), room.getPath() + "/play", room.getSalt(), cacheRoom);
		roomManager.sheetWriteStore = EnrolWriteStoreImpl.create(room.getHostList(), room.getPath() + "/play", room.getSalt(), cacheRoom);
		roomManager.sheetListStore = SpaceRequest.create(room.getHostList(), room.getPath() + "/play", room.getSalt(), cacheRoom);

		// game service
		roomManager.gameService = GameServiceClient.create(room.getHostList(), room.getPath() + "/game", room.getSalt(), cacheRoom, cacheRoom.getConnection());

		// game service store
		roomManager.sheetStore = SheetStoreImpl.create(room.getHostList(), room.getPath() + "/game", room.getSalt(), cacheRoom);
		roomManager.enrolStore = EnrolStoreImpl.create(room.getHostList(), room.getPath() + "/game", room.getSalt(), cacheRoom);

		// create game services
		roomManager.newsSection = NewsSection.create(cacheRoom.getUserManager(), room.getHostList(), room.getPath(), room.getSalt());
		roomManager.playWall = WallService.create(cacheRoom.getUserManager(), room.getHostList(), room.getPath(), room.getSalt(), "play", Category.SERIALIZER);
		roomManager.gameWall = WallService.create(cacheRoom.getUserManager(), room.getHostList(), room.getPath(), room.getSalt(), "game", Forum.SERIALIZER);
		roomManager.playChat = ChatChannel.create(cacheRoom.getUserManager(), "Play[i18n]: Play", room.getHostList(), room.getPath(), room.getSalt(), "play", Category.SERIALIZER);
		roomManager.gameChat = ChatChannel.create(cacheRoom.getUserManager(), "Game[i18n]: Game", room.getHostList(), room.getPath(), room.getSalt(), "game", Forum.SERIALIZER);
		
		// init connection
		roomManager.cacheRoom = cacheRoom;
		roomManager.room = room;
		// A 5000 ms timeout applies to the room handler's requests.
		roomManager.getRoomHandler().setTimeout(5000);
		roomManager.getRoomHandler().onConnect(new RoomRefreshCallback(roomManager, cacheRoom, callback, room));
	}

	protected OrderService getRoomHandler() {
		return (OrderService) super.getHandler();
	}

	protected OrderService getRoomService() {
		return getRoomHandler();
	}

	protected GameService getGameService() {
		return gameService;
	}

	/** Requests the server time (a Long) for the callback, through the sheet store's ping. */
	public void queue(Callback callback) {
		sheetReadStore.ping(callback);
	}

	/** The game service that loads and updates the games, as getGameService. */
	public GameService getLoader() {
		return gameService;
	}

	/** The user manager of the room, as getTarget. */
	public UserManager getUserManager() {
		return getTarget();
	}

	public RoomCache getRoomPlayer() {
		return cacheRoom;
	}

	public WallSession getPlayWall(Category category) {
		return playWall.openSession(category);
	}

	public WallSession getGameWall(Forum category) {
		return gameWall.openSession(category);
	}

	public ChatSession getGameChat(Forum category) {
		// open game chat
		return gameChat.openSessionFor((category == null) ? "Room[i18n]: Room" : "Game[i18n]: Game", category);
	}
	
	public void requestUserList(Callback callback) {
		 gameChat.requestUserList(callback);
	}

	/** The number of users in the game chat (a Long), as requestUserList. */
	public void requestChatCount(Callback callback) {
		requestUserList(callback);
	}

	/** The number of plays (a Long) the room service counts (its request 10, see disconnect). */
	public void requestPlayCount(Callback callback) {
		getRoomService().onDisconnect(callback);
	}

	public Room getRoomSession() {
		return room;
	}

	public void setRoomSession(Room room) {
		this.room = room;
	}
	
	public Tournament getRoomLink() {
		return tournament;
	}

	/** Same as getRoomLink: the tournament whose rules the room's games follow. */
	public Tournament getPlayers() {
		return getRoomLink();
	}
	
	/** Same as isRoomActive: the current user has admin access to the room's tournament. */
	public boolean isAdmin() {
		return isRoomActive();
	}

	/** Same as isAdmin. */
	public boolean isPrivileged() {
		return isAdmin();
	}

	/** Same as isAdmin. */
	public boolean getType() {
		return isAdmin();
	}

	/** The member signed in, as getIdentity. */
	public Member getCurrentUser() {
		return getIdentity();
	}

	/** The user manager whose rights are checked (AdminAccess), as getUserManager. */
	public UserManager getPermissions() {
		return getUserManager();
	}

	/** Same as getPermissions. */
	public UserManager getOwner() {
		return getUserManager();
	}

	/** The room cache holding the setting flags of the room's games, as getRoomPlayer. */
	public RoomCache getGameConfig() {
		return getRoomPlayer();
	}

	/** Same as getGameConfig. */
	public RoomCache getGameSettings() {
		return getRoomPlayer();
	}

	/** This manager also loads user data (mail address and permissions), see loadUsers. */
	public PlayRoomManager getUserService() {
		return this;
	}

	/** The mail addresses and permissions of the given members, as fetchEach. */
	public void loadUsers(Callback callback, KeyList members) {
		fetchEach(callback, members);
	}

	/** The permissions of the member, as loadCached. */
	public void loadPermissions(Callback callback, Member member) {
		loadCached(callback, member);
	}

	/** Deletes (cancels) the game of the category, as cancelRequest. */
	public void deleteGame(Listener callback, Category category) {
		cancelRequest(callback, category);
	}

	public boolean isRoomActive() {
		// The tournament is set only by RoomRefreshCallback after connecting. This throws
		// NullPointerException if called earlier.
		return tournament.hasAdminAccess(getRoomPlayer().getUserManager());
	}

	public Slot getRoomTime() {
		return getRoomPlayer().getSlot(room.getKey4());
	}

	public void disconnect(Callback callback) {
		getRoomService().onDisconnect(callback);
	}

	public void createPlay(final Callback callback, final String icon, final Member orderer, final String description, final String category, final Pict thumbnail, final int thumbnailSize, final String kind, final Scenario scenario, final GameConfig config, final GameSettings settings, final Object attachment, boolean requested) {
		getRoomService().sendOrder(callback, icon, orderer, description, category, thumbnail, thumbnailSize, kind, scenario, config, settings, attachment, requested);
	}

	public void completeRequest(Listener callback, Category category) {
		getRoomService().completeRequest(callback, category);
	}

	public void cancelRequest(Listener callback, Category request) {
		getRoomService().cancelRequest(callback, request);
	}

	private void syncRoomMembers() {
		// A null identity always clears the cache, so a signed-out state never reuses cached
		// statistics.
		if (getIdentity() == null || !getIdentity().equals(currentRoom)) {
			roomCache.clear();
			currentRoom = getIdentity();
		}
	}

	public boolean hasStatistics(Category memberId) {
		syncRoomMembers();
		return getStatistics(memberId) != null;
	}

	public Statistics getStatistics(Category memberId) {
		syncRoomMembers();
		return (Statistics) roomCache.get(memberId);
	}

	public void requestPlay(Listener listener, Category category, Member challenger, Member opponent, String topic) {
		syncRoomMembers();
		getRoomHandler().requestPlay(new PutCallback(this, challenger, category, listener), category, challenger, opponent, topic);
	}

	public void requestPlayWith(Listener listener, Category category, Member opponent) {
		syncRoomMembers();
		getRoomHandler().requestPlayWith(new RemoveCallback(this, opponent, category, listener), category, opponent);
	}

	public void removeCallback(Listener listener, Category category) {
		getRoomHandler().removeCallback(listener, category);
	}

	public PlayRoomHandle newHandle(Topic roomInfo) {
		return new PlayRoomHandle(this, roomInfo);
	}

	public void loadGame(GameSessionCallback callback, Category category) {
		readSheet(new GameLoadCallback(this, callback), category);
	}

	/** Same as loadGame: opens the game of the category, as a session or as the room's handle. */
	public void openPlay(GameSessionCallback callback, Category category) {
		loadGame(callback, category);
	}

	/* Space functionality */

	public void readSheet(Callback callback, Category key) {
		sheetReadStore.load(callback, key);
	}
	
	public void saveStatistics(Callback callback, KeyedList sheets) {
		KeyList keys = new KeyList(sheets.size());
		// The loop builds the key list from each element's category, then loads them as a batch
		// with a 10 s timeout.
		for (long i = 0; i < sheets.size(); i++) {
			keys.add(((Statistics) sheets.get(i)).getCategory());
		}
		saveStatisticsList(callback, keys);
	}

	public void saveStatisticsList(Callback callback, KeyList keyList) {
		// This sets the timeout on the shared read store, so it also applies to later readSheet
		// and readSheets calls.
		sheetReadStore.setTimeout(10000);
		sheetReadStore.load(callback, keyList, false);
	}

	public void readSheets(Callback callback, long from, long until) {
		sheetReadStore.loadRange(callback, from, until, false);
	}

	public void readAllSheets(Callback callback) {
		sheetReadStore.loadAll(callback);
	}

	public void sendTicket(Callback callback, Category key, Member account) {
		syncRoomMembers();
		sheetWriteStore.write(new ResultPutCallback(this, account, key, callback), new Ticket(key, account));
	}

	public void sendTickets(Callback callback, Member account, KeyList keys) {
		KeyList tickets = new KeyList(keys.size());
		for (long i = 0; i < keys.size(); i++) {
			tickets.add(new Ticket((Category) keys.get(i), account));
		}
		sendTicketList(callback, tickets);
	}

	private void sendTicketList(Callback callback, KeyList tickets) {
		syncRoomMembers();
		sheetWriteStore.write(new GameObjectsLoadCallback(this, callback), tickets);
	}

	public void loadTicketRange(Callback callback, long from, long until, Member account) {
		syncRoomMembers();	
		sheetWriteStore.setTimeout(10000);
		sheetWriteStore.loadRange(new OwnedObjectsCallback(this, account, callback), from, until, account);
	}

	public void readSheetRange(Callback callback, long from, long until, Category category) {
		sheetWriteStore.loadRange(callback, from, until, category);
	}

	/* List tickets */

	public void writeTickets(Callback callback, long from, long until, Category tickets) {
		sheetListStore.loadRange(callback, from, until, tickets);
	}

	/* Forum range list functionality */

	public void readForumsIn(Callback callback, long from, long until, Category category) {
		sheetStore.loadRange(callback, from, until, category);
	}

	/* Write forums */

	public void removeForum(Callback callback, Forum key) {
		sheetStore.load(callback, key);
	}

	public void removeForums(Callback callback, KeyedList forums) {
		KeyList keys = new KeyList(forums.size());
		for (long i = 0; i < forums.size(); i++) {
			keys.add(((Post) forums.get(i)).getForum());
		}
		deleteForums(callback, keys);
	}

	public void deleteForums(Callback callback, KeyList tickets) {
		sheetStore.setTimeout(10000);
		sheetStore.load(callback, tickets);
	}

	/* Forum list */

	public void readForumRange(Callback callback, long from, long until) {
		sheetStore.loadRange(callback, from, until);
	}

	public void writeForumRange(Callback callback, long from, long until, KeyList ids) {
		sheetStore.loadRange(callback, from, until, ids);
	}

	/* Convenience nested callback methods */

	public void loadTicketsFor(Callback callback, Member account, Category category) {
		// Requests the whole range from 0 to Long.MAX_VALUE. RoomListCallback then turns each
		// result into a membership key for this account.
		writeTickets(new RoomListCallback(this, account, callback), 0, Long.MAX_VALUE, category);
	}

	public void readEnrolments(Callback callback, long from, long until, Member member) {
		enrolStore.setTimeout(10000);
		enrolStore.loadRange(callback, from, until, member);
	}

	/* Names the joins (cache2) and the game session use */

	/** The pages (topics) in the range, as readSheets. */
	public void loadPages(Callback callback, long from, long until) {
		readSheets(callback, from, until);
	}

	/** The page (topic) of the category, as readSheet. */
	public void loadPage(Callback callback, Category category) {
		readSheet(callback, category);
	}

	/** The pages (topics) of the given links (statistics), as saveStatistics. */
	public void loadPagesFor(Callback callback, KeyedList links) {
		saveStatistics(callback, links);
	}

	/** The links (statistics) of the member in the range, as loadTicketRange. */
	public void loadLinks(Callback callback, long from, long until, Member member) {
		loadTicketRange(callback, from, until, member);
	}

	/** The link (statistics) of the member in the category, as sendTicket. */
	public void loadLink(Callback callback, Category category, Member member) {
		sendTicket(callback, category, member);
	}

	/** The joined entries (messages) in the range, as readForumRange. */
	public void loadJoined(Callback callback, long from, long until) {
		readForumRange(callback, from, until);
	}

	/** The joined entries (messages) of the given joinable entries (posts), as removeForums. */
	public void loadJoinedFor(Callback callback, KeyedList joinable) {
		removeForums(callback, joinable);
	}

	/** The joined entries (messages) in the range of the given categories, as writeForumRange. */
	public void loadJoinedIn(Callback callback, long from, long until, KeyList categories) {
		writeForumRange(callback, from, until, categories);
	}

	/** The joined entry (message) of the forum, as removeForum. */
	public void load(Callback callback, Forum forum) {
		removeForum(callback, forum);
	}

	/** The joinable entries (posts) of the member in the range, as readEnrolments. */
	public void loadJoinable(Callback callback, long from, long until, Member member) {
		readEnrolments(callback, from, until, member);
	}

	/** The joinable entries (posts) of the member in the category, as loadTicketsFor. */
	public void loadJoinableFor(Callback callback, Member member, Category category) {
		loadTicketsFor(callback, member, category);
	}

	/** The member this room manager acts for (its key in the room), as getIdentity. */
	public Member getRoomKey() {
		return getIdentity();
	}

	/** The rosters (statistics) of the member for the categories, as sendTickets. */
	public void requestRosters(Callback callback, Member account, KeyList categories) {
		sendTickets(callback, account, categories);
	}

	/** The handle of the topic, as newHandle. */
	public PlayRoomHandle handleOf(Topic topic) {
		return newHandle(topic);
	}

	/** The handle of the topic, as newHandle. */
	public PlayRoomHandle getRoomFor(Topic topic) {
		return newHandle(topic);
	}

	/** The handle of the topic, as newHandle. */
	public PlayRoomHandle getGame(Topic topic) {
		return newHandle(topic);
	}

	/** The game wall of the forum, as getGameWall. */
	public WallSession wallOf(Forum forum) {
		return getGameWall(forum);
	}

	/** The game chat of the forum, as getGameChat. */
	public ChatSession chatOf(Forum forum) {
		return getGameChat(forum);
	}
	
}
