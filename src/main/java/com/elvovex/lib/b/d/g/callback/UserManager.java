package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.cache.TimedLruCache;
import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.pairs.EmailAddress;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.auth.key.AuthState;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.account.access.MailServer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.session.callback.ClientConnection;
import com.elvovex.lib.session.callback.ClientConnectionImpl;
import com.elvovex.lib.account.message.AccountClient;
import com.elvovex.lib.account.message.AccountData;
import com.elvovex.lib.account.message.AccountService;
import com.elvovex.lib.account.message.BlockerClient;
import com.elvovex.lib.account.message.BlockerService;
import com.elvovex.lib.account.message.IdentityService;
import com.elvovex.lib.account.message.LiaisonClient;
import com.elvovex.lib.account.message.LiaisonService;
import com.elvovex.lib.account.message.MandateClient;
import com.elvovex.lib.account.message.MandateService;
import com.elvovex.lib.account.message.ProfileClient;
import com.elvovex.lib.account.message.ProfileService;
import com.elvovex.lib.account.message.RapportService;
import com.elvovex.lib.account.message.RequestClient;
import com.elvovex.lib.account.message.RequestService;
import com.elvovex.lib.account.message.SettingHandler;
import com.elvovex.lib.account.message.SettingService;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.chat.client.ChatChannel;
import com.elvovex.lib.chat.client.ChatSession;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.b.e.d.wall.WallService;
import com.elvovex.lib.b.e.d.wall.WallSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class manages a global cached list of all users.
 */
public final class UserManager extends AsyncBase {

	/**
	 * Key under which the user service is looked up during network discovery;
	 * create(NetworkDiscovery) queries with it.
	 */
	public static final ManagerType USER = new ManagerType("user");

	/** The current user logged in. */
	MailAddress currentUser;
	MailBox currentSettings;
	AccountDetails currentStatus;
    KeyedList memberships;

    private NewsSection clanManager;

    private WallService teamManagerFactory;

    /** Current lobby of users. */
    private ChatChannel lobbyFactory;
    private ChatSession lobby;

	/** Whether a user is logged in. */
	private boolean loggedIn = false;

    /** Lock for thread-save access. */
    final Object cacheLock = new Object();

    /**
     * Lazily filled by getTeamManager, one GroupCache per team member, reused on later calls for
     * the same team.
     */
    private final Map teamManagers = new HashMap(4);

	/** Communication dispatchers. */
    private AccountService executor;
    ProfileService dispatcher;
    private IdentityService teamRequests;
    private BlockerService scheduler;
    SettingHandler messenger;
    MandateService clanWriter;
    /** Same as clanWriter: the store the user's memberships are loaded from. */
    MandateService nodeStore;
    private RequestService clanService;
    private LiaisonService rankService;
    /** Caches of users. */
    TimedLruCache userCache;
    /**
     * Maps a member to the callbacks waiting on its in-flight load, so concurrent lookups for the
     * same user share one network request; guarded by cacheLock.
     */
    Map pendingRequests;
    TimedLruCache profileCache;

    @Override
    protected Session getHandler() {
        return getBaseCallback();
    }

    /**
     * Private so instances are only built through create, which wires every dispatcher to the same
     * query, encryption and AuthState.
     */
    private UserManager(ClientConnection callback, AccountService executor, ProfileService dispatcher, IdentityService teamRequests,
                        BlockerService scheduler, SettingHandler messenger, MandateService clanWriter, RequestService clanService, LiaisonService rankService) {
		super(null, callback);

		this.loggedIn = false;

		// set dispatchers
        this.executor = executor;
        this.dispatcher = dispatcher;
        this.teamRequests = teamRequests;
        this.scheduler = scheduler;
        this.messenger = messenger;
        this.clanWriter = clanWriter;
        this.nodeStore = clanWriter;
        this.clanService = clanService;
        this.rankService = rankService;

        // initiate our caches
        this.userCache = new TimedLruCache((Services.getScreen().isLarge() ? 4 : 1) * 128);
        // The listener tells each cached user's contact when it enters or leaves the cache.
        userCache.setListener(new CacheListener(this));
        pendingRequests = new HashMap(64);
        profileCache = new TimedLruCache(4);
	}

	//--- Java methods ---

	@Override
	public String getName() {
		return "user";
	}

	public static UserManager create(NetworkDiscovery discovery) {
        return create(discovery.getDiscovery().find(USER));
    }

	public static UserManager create(ServiceQuery query) {
        // One AuthState is shared by all clients below, so authorization gained through one
        // applies to the others.
        AuthState authState = new AuthState();
		UserManager manager = new UserManager(ClientConnectionImpl.create(query, "user", query.getEncryption(), authState), AccountClient.create(query, "user", query.getEncryption(), authState),
                ProfileClient.create(query, "user", query.getEncryption(), authState), RapportService.create(query, "user", query.getEncryption(), authState),
                BlockerClient.create(query, "user", query.getEncryption(), authState), SettingService.create(query, "user", query.getEncryption(), authState),
                MandateClient.create(query, "user", query.getEncryption(), authState), RequestClient.create(query, "user", query.getEncryption(), authState),
                LiaisonClient.create(query, "user", query.getEncryption(), authState));

        manager.clanManager = NewsSection.create(manager, query);
		manager.teamManagerFactory = WallService.create(manager, query, "user", Member.serializer);
		manager.lobbyFactory = ChatChannel.create(manager, "User[i18n]: User", query, "user", Member.serializer);

		return manager;
	}

	/**
	 * After this, getUserCached and getUsersCached report an error instead of using the cache.
	 */
	public void dispose() {
        userCache.clear();
        userCache = null;
    }

	//--- Methods ---

	@Override
	public UserManager getTarget() {
		return this;
	}

    protected ClientConnection getBaseCallback() {
        return ((ClientConnection) super.getHandler());
    }

    /**
     * Both the base authorization and the local flag are required; a stale flag alone does not
     * count as logged in.
     */
    public final boolean isLoggedIn() {
		// user logged in?
		return super.hasCredential() && loggedIn;
	}

	private void setLoggedIn(boolean loggedIn) {
		this.loggedIn = loggedIn;
	}

	/**
	 * Ends the loading of the current user: with activate set the user is logged in, otherwise
	 * the data is only kept.
	 */
	void fireGroupChanged(boolean activate) {
		setLoggedIn(activate);
	}

	/** Same as reset: drops the partly loaded user. */
	void clearSelection() {
		reset();
	}

	/** Whether the client holds a log-in with the servers (their credential), which disconnect ends. */
	public boolean isConnected() {
		return hasCredential();
	}

	/** Same as reset: logs out at the servers and drops the user's data. */
	public void disconnect() {
		reset();
	}

    public boolean hasClan() {
    	return getClan() != null;
	}

    /**
     * Only members whose type is a team get a manager; anything else throws instead of returning
     * null.
     */
    public GroupCache getTeamManager(Member team) {
        if (team.getType().isTeam()) {
            GroupCache mgr = (GroupCache) teamManagers.get(team);
            if (mgr == null) {
                mgr = new GroupCache(this, team);
                teamManagers.put(team, mgr);
            }
            return mgr;
        }
        throw new RuntimeException("Team not of type team: " + team);
	}

    public WallSession getTeamRoster(Member team) {
        return teamManagerFactory.getSession(team);
	}

    /**
     * The lobby session is opened on first access and reused afterwards.
     */
    public ChatSession getLobby() {
        if (lobby == null) {
            lobby = lobbyFactory.openSessionWith("Lobby[i18n]: Lobby", null, true, true);
        }
        return lobby;
	}

    public boolean isInLobby(Member team) {
        return team != null ? getLobby().getView().contains(team) : false;
	}

    /**
     * Without a current user the callback fails immediately and nothing goes to the server.
     */
    public void logout(Listener callback) {
		if (currentUser != null) {
			Member account = currentUser.getAccount();
			executor.queryEntry(new ItemCurrentCallback(this, callback), account);

		} else {
			// not logged in: callback and we are done
			callback.onError(new TaskException("Not logged in."));
		}
	}

    public MailAddress getUser() {
        return currentUser;
	}

    /**
     * The account (member) of the current user, null if not logged in.
     */
    public Member getAccount() {
        return (currentUser != null) ? currentUser.getAccount() : null;
    }

    /** Same as getAccount: the member content made now is made by. */
    public Member getResources() {
        return getAccount();
    }

    /** Same as getAccount: the member a new room is created by. */
    public Member loadResources() {
        return getAccount();
    }

    public MailBox getSettings() {
        return currentSettings;
	}

    public AccountDetails getStatus() {
        return currentStatus;
	}

    /**
     * Returns the first membership whose team is a clan, or null when memberships are not loaded
     * yet.
     */
    public TeamAccount getClan() {
		if (memberships != null) {
			for (int i = 0; i < memberships.size(); i++) {
                if (getMembershipAt(i).getFirst().getType() == UserType.CLAN) {
                    return getMembershipAt(i);
				}
			}
		}

		return null;
	}

    public boolean isMember(Member team) {
        return getMembership(team) != null;
    }

    public TeamAccount getMembership(Member team) {
		if (memberships != null) {
			for (int i = 0; i < memberships.size(); i++) {
                if (getMembershipAt(i).getFirst().equals(team)) {
                    return getMembershipAt(i);
                }
			}
		}

		return null;
	}

    /**
     * Assumes memberships is loaded; it is null before login and after reset.
     */
    public TeamAccount getMembershipAt(int index) {
        return (TeamAccount) memberships.get(index);
    }

    public int getMembershipCount() {
		return memberships != null ? (int) memberships.size() : 0;
	}

    public void setName(Callback callback, String name) {
        getBaseCallback().register(callback, name);
    }

    public void setEmailAddress(Callback callback, EmailAddress address) {
	    messenger.setEmail(callback, address);
	}

    public void mergeItem(Listener callback, MailAddress user) {
		getBaseCallback().updateAddress(new ItemMergeCallback(this, user, callback), user);
    }

	public void updateItem(Listener callback, MailBox mailBox) {
		getBaseCallback().updateMailBox(new ItemUpdateCallback(this, mailBox, callback), mailBox);
	}

    public void updateAccount(Listener callback, AccountDetails details) {
        getBaseCallback().updateAccount(new ItemCountCallback(this, details, callback), details);
    }

    public void updateContact(Listener callback, String emailNew, Contact contact) {
		getBaseCallback().updateContact(callback, emailNew, contact);
	}

    public void load(Callback progress) {
		getBaseCallback().createSettings(progress);
	}

    public void login(Listener callback, String email, String password) {
		getBaseCallback().createAccount(callback, email, password);
	}

	/**
	 * Loads the current member's account; the store callback decides whether to activate it.
	 */
	void storeCurrent(Listener callback, boolean activate, boolean autoAdd) {
		executor.queryStatusFlagged(new ItemStoreCallback(this, activate, callback, autoAdd), getIdentity(), autoAdd);
	}

	public void login(Listener callback, String user, String password, boolean activate, boolean autoAdd) {
		// A server login is skipped only when activating an already authorized, not yet loaded
		// session for the same user label; then the local flag is just set.
		if (!activate || (isLoaded() || !hasCredential() || !user.equals(getUser().getLabel())))  {
			getBaseCallback().createAccount(new LoginCallback(this, callback, activate), user, password, autoAdd);
		} else {
			setLoggedIn(true);
			callback.onDone();
		}
	}

    public void login(Listener callback, Store company, String user, String password, String pin, boolean activate, boolean autoAdd) {
		// Same shortcut as the label-based login, keyed on the store instead of the user label.
		if (!activate || (isLoaded() || !hasCredential() || company != getSession()))  {
            getBaseCallback().createMailBox(new RetryLoginCallback(this, callback, activate), company, user, password, pin, autoAdd);
		} else {
			setLoggedIn(true);
			callback.onDone();
		}
	}

	public void login(Listener callback, String email, String password, String phone) {
        getBaseCallback().createMail(callback, email, password, phone);
	}

    public void login(Listener callback, Store company, String user, String password, String pin) {
        getBaseCallback().updateMail(callback, company, user, password, pin);
	}

    /**
     * Clears local account state before resetting the connection, so readers never see data from
     * the previous user once reset returns.
     */
    public void reset() {
		//-- clear all data loaded --

		// reset everything
		currentUser = null;
		currentSettings = null;
        currentStatus = null;
		memberships = null;
		lobby = null;

		setLoggedIn(false);

        getBaseCallback().logout();
	}

	public void loginTeam(Listener callback, String email, boolean activate, Member team) {
        getBaseCallback().updateMember(new TeamLoginCallback(this, team, callback, email), email, activate, team);
	}

    public void updateMembership(Listener callback, Member team, Member user, Role roles) {
        getBaseCallback().assignRole(new MembershipUpdateCallback(this, user, roles, team, callback), team, user, roles);
	}

	public void addMember(Listener callback, Member team, Member user, String message) {
        getBaseCallback().assignNickname(callback, team, user, message);
    }

    public void removeMember(Listener callback, Member team, Member user) {
        getBaseCallback().link(callback, team, user);
    }

	public void listTeams(Callback callback) {
		getBaseCallback().getProfile(callback);
	}

	public void updateFilter(Listener callback, MailFilter filter) {
		getBaseCallback().addFilter(callback, filter);
    }

	public void deleteFilter(Listener callback, MailFilter filter) {
        getBaseCallback().removeFilter(callback, filter);
    }

	public void updateServer(Listener callback, MailServer server) {
        getBaseCallback().updateServer(callback, server);
    }

	//--- Caches ---

    public void refreshCache(Callback callback) {
		// Requests the whole range, from 0 to Long.MAX_VALUE.
		scheduler.getRange(new ClanArrayCallback(this, callback), 0, Long.MAX_VALUE);
	}

    /** Same as refreshCache: all bans (mail filters), as an array. */
    public void loadBans(Callback callback) {
        refreshCache(callback);
    }

    public void removeFromCache(Member user) {
		// remove from our cache, no problem
        userCache.remove(user);

		// remove this user's profile if any
        profileCache.remove(user);
	}

    /**
     * Same as getUserCached.
     */
    public void loadUser(Callback callback, Member from) {
        getUserCached(callback, from);
    }

    /**
     * Cache hits answer at once; misses are grouped per member so only the first waiting caller
     * triggers a network load.
     */
    public void getUserCached(Callback callback, Member from) {
		boolean sendNotifier = false;

        if (userCache != null) {
			// try cache
            MailAddress user = (MailAddress) userCache.get(from);
            if (user != null) {
				callback.onSuccess(user);
			} else {
                synchronized (cacheLock) {
					// queue the user request (and notify callbacks when chunk returns)

					// have to check if pending request running for this user (do we already have an entry)?
					// if yes, we piggy back on the returned data by adding this callback to our list
					// if no, we send off a new network request
                    List pending = (List) pendingRequests.get(from);
					if (pending == null) {
						pending = new ArrayList(4);
                        pendingRequests.put(from, pending);
						sendNotifier = true;
					}
					pending.add(callback);
				}

				// send the request outside the synchronized block
				if (sendNotifier) {
                    // Sent outside the lock so a quick reply that takes cacheLock to drain the
                    // queue cannot deadlock.
                    executor.queryStatusFlagged(new PendingNotifier(this, from), from, true);
				}
			}
		} else {
			callback.onError(new TaskException("UserManager: cache already disposed."));
		}
	}

    /**
     * Cached users are collected immediately; the distinct misses go out in one batched load, and
     * the callback merges them into mails.
     */
    public void getUsersCached(Callback progress, KeyList objectsFrom) {
        if (userCache != null) {
			KeyList unloaded = null;
            KeyedList mails = new KeyedList(objectsFrom.size());
			for (int i=0; i<objectsFrom.size(); i++) {
                Member auth = (Member) objectsFrom.get(i);

				// make sure we only load each object ONCE per item even if there are several items with this one as desctination

				// try cache
                MailAddress user = (MailAddress) userCache.get(auth);
                if (user != null) {
                    mails.add(user);
				} else {
					// put in unloaded list to go to network

					// create the unloaded list lazily
                    if (unloaded == null) unloaded = new KeyList(objectsFrom.size());

                    // Duplicate ids in the input are requested only once.
                    if (!unloaded.contains(auth)) unloaded.add(auth);
				}
			}

			// loading unloaded?
			if (unloaded != null) {
				// load from network
                executor.putObjectsFlagged(new ItemsLoadedCallback(this, mails, progress), unloaded, true);
			} else {
				// return objects
                progress.onSuccess(mails);
			}
		} else {
			progress.onError(new TaskException("UserManager: cache already disposed."));
		}
	}

	public void queryAccounts(Callback callback, long between, long and, AccountData connection) {
		executor.putSetting(callback, between, and, connection, true);
	}

    /**
     * Profile cache holds only 4 entries; a miss loads the profile and the callback stores it.
     */
    public void getProfileCached(Callback callback, Member user) {
        if (profileCache != null) {
            MailBox mailBox = (MailBox) profileCache.get(user);
            if (mailBox != null) {
				callback.onSuccess(mailBox);
			} else {
                dispatcher.queryStatusFlagged(new ItemSavedCallback(this, user, callback), user, true);
			}
		} else {
			callback.onError(new TaskException("Cache already disposed."));
		}
	}

    public void queryTeamRequests(Callback callback, long between, long and, Member team) {
		teamRequests.updateRange(callback, between, and, team);
	}

	public void sendIdentity(Callback callback, long between, long and, String email, String description) {
		teamRequests.sendIdentity(callback, between, and, email, description);
	}

    public void fetchTeam(Callback callback, Member user) {
        messenger.queryEntry(callback, user);
	}

    /** Same as getUsersCached: the mail addresses of the users. */
    public void loadEntries(Callback callback, KeyList users) {
        getUsersCached(callback, users);
    }

    /** Same as fetchTeam: the member's account details (the setting service's entry). */
    public void loadDetails(Callback callback, Member user) {
        fetchTeam(callback, user);
    }

    public void loadTeams(Callback callback, KeyList ids) {
        loadOrdered(new ItemIdsCallback(this, callback), ids);
	}

    public void loadOrdered(Callback callback, KeyList ids) {
		clanWriter.sendList(new ItemOrderCallback(this, ids, callback), ids);
	}

    public void queryMembers(Callback callback, long between, long and, Member team) {
		clanWriter.updateRange(callback, between, and, team);
    }

    void queryRange(Callback callback, long between, long and, Member team, UserType userQuery, Time created) {
		clanWriter.sendRange(callback, between, and, team, userQuery, created);
	}

    public void queryClanRange(Callback callback, long between, long and, Member clan, UserType iq) {
		clanService.sendRange(callback, between, and, clan, iq);
	}

    void queryRangeFiltered(Callback callback, long between, long and, Member clan, UserType iq, Time created) {
		clanService.sendRangeFiltered(callback, between, and, clan, iq, created);
	}

	// the same requests under the names the account screens use

	/** Same as login(callback, email, password): creates an account. */
	public void register(Listener callback, String email, String password) {
		login(callback, email, password);
	}

	/** Same as load: creates a guest account; the result is the pair of its name and password. */
	public void registerGuest(Callback callback) {
		load(callback);
	}

	/** Same as setEmailAddress. */
	public void checkEmail(Callback callback, EmailAddress address) {
		setEmailAddress(callback, address);
	}

	/** Same as getStatus. */
	public AccountDetails getAccountDetails() {
		return getStatus();
	}

	/** Same as updateAccount. */
	public void updateAccountDetails(Listener callback, AccountDetails details) {
		updateAccount(callback, details);
	}

	/** Same as updateContact. */
	public void recoverPassword(Listener callback, String email, Contact contact) {
		updateContact(callback, email, contact);
	}

	/** Same as the store login. */
	public void loginWithDevice(Listener callback, Store company, String user, String password, String pin, boolean activate, boolean autoAdd) {
		login(callback, company, user, password, pin, activate, autoAdd);
	}

	/** Same as the store login. */
	public void loginWithSession(Listener callback, Store company, String user, String password, String pin, boolean activate, boolean autoAdd) {
		login(callback, company, user, password, pin, activate, autoAdd);
	}

	// the same requests under the names the clan, friend and profile screens use

	/** Same as getAccount: the member of the user logged in. */
	public Member getLogin() {
		return getAccount();
	}

	/** Same as getSession: the store the user logged in through. */
	public Store getStore() {
		return getSession();
	}

	/** Whether the user logged in through a store provider (see getStore). */
	public boolean isProvider() {
		return hasSession();
	}

	/** Same as getStatus. */
	public AccountDetails getDetails() {
		return getStatus();
	}

	/** Same as getTeamManager. */
	public GroupCache getCache(Member team) {
		return getTeamManager(team);
	}

	/** Same as getMembership. */
	public TeamAccount getAccountInfo(Member team) {
		return getMembership(team);
	}

	/** Same as getTeamRoster. */
	public WallSession getList(Member team) {
		return getTeamRoster(team);
	}

	/** Same as removeFromCache. */
	public void resetCache(Member user) {
		removeFromCache(user);
	}

	/** Same as fetch: the pair of the user's mail address and permissions. */
	public void load(Callback callback, Member user) {
		fetch(callback, user);
	}

	/** Same as fetchAll: the pairs of the users' mail addresses and permissions. */
	public void load(Callback callback, Member[] users) {
		fetchAll(callback, users);
	}

	/** Same as fetchAll. */
	public void loadUsers(Callback callback, Member[] users) {
		fetchAll(callback, users);
	}

	/** Same as fetchAll. */
	public void loadMandates(Callback callback, Member[] users) {
		fetchAll(callback, users);
	}

	/** Same as fetchAll. */
	public void fetchProfiles(Callback callback, Member[] users) {
		fetchAll(callback, users);
	}

	/** Same as fetchEach. */
	public void loadUserMandates(Callback callback, KeyList users) {
		fetchEach(callback, users);
	}

	/** Same as loadAll: the users' permissions. */
	public void fetchPermissions(Callback callback, Member[] users) {
		loadAll(callback, users);
	}

	/** Same as getProfileCached: the user's mail box. */
	public void loadProfile(Callback callback, Member user) {
		getProfileCached(callback, user);
	}

	/** Same as getProfileCached. */
	public void loadMailBox(Callback callback, Member user) {
		getProfileCached(callback, user);
	}

	/** Same as isInLobby. */
	public boolean isOnline(Member user) {
		return isInLobby(user);
	}

	/** Same as queryClanRange: the user's pending requests to teams of the type. */
	public void listRequests(Callback callback, long between, long and, Member user, UserType type) {
		queryClanRange(callback, between, and, user, type);
	}

	/** Same as queryClanRange. */
	public void loadHistory(Callback callback, long between, long and, Member user, UserType type) {
		queryClanRange(callback, between, and, user, type);
	}

	/** Same as addMember: asks to join the team with a message. */
	public void requestJoin(Listener callback, Member team, Member user, String message) {
		addMember(callback, team, user, message);
	}

	/** Same as removeMember: takes back the user's request to join the team. */
	public void retractRequest(Listener callback, Member team, Member user) {
		removeMember(callback, team, user);
	}

	/** Same as updateMembership for the user's account; a null role takes the user out of the team. */
	public void setRole(Listener callback, Member team, MailAddress user, Role role) {
		updateMembership(callback, team, user.getAccount(), role);
	}

	/** Same as loginTeam: creates the team of the name for the member. */
	public void createClan(Listener callback, String name, boolean activate, Member member) {
		loginTeam(callback, name, activate, member);
	}

	/** Same as setName: the callback gets whether the name is taken. */
	public void checkUsername(Callback callback, String name) {
		setName(callback, name);
	}

	/** Same as mergeItem. */
	public void updateProfile(Listener callback, MailAddress user) {
		mergeItem(callback, user);
	}

	/** Same as mergeItem. */
	public void changeUsername(Listener callback, MailAddress user) {
		mergeItem(callback, user);
	}

	/** Same as updateItem. */
	public void updateOptions(Listener callback, MailBox mailBox) {
		updateItem(callback, mailBox);
	}

	/** Same as updateAccount. */
	public void updateSettings(Listener callback, AccountDetails details) {
		updateAccount(callback, details);
	}

	/** Same as login(callback, user, oldPassword, newPassword). */
	public void changePassword(Listener callback, String user, String oldPassword, String newPassword) {
		login(callback, user, oldPassword, newPassword);
	}

	/** Same as the store login with a pin: sets the password of the store account. */
	public void setPassword(Listener callback, Store company, String user, String password, String pin) {
		login(callback, company, user, password, pin);
	}

	/** Same as mergeItem: sends the changed mail address. */
	public void create(Listener callback, MailAddress user) {
		mergeItem(callback, user);
	}

	/** Same as updateItem. */
	public void updateAccount(Listener callback, MailBox mailBox) {
		updateItem(callback, mailBox);
	}

    /** Same as getAccount: the member of the current user, null if not logged in. */
    public Member getUserId() {
        return getAccount();
    }

    /** Whether the user's services are there to be used: a user is logged in; as isLoggedIn. */
    public boolean isEnabled() {
        return isLoggedIn();
    }
}
