package com.elvovex.lib.daemon;

import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.b.a.async.ManagerGroup;
import com.elvovex.lib.b.a.async.NetworkContext;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.c.c.autosetup.Pool;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.bond.cache.BondService;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.domain.cache.LanguageCache;
import com.elvovex.lib.inventory.Inventory;
import com.elvovex.lib.mail.MailService;
import com.elvovex.lib.mark.cache.MarkCache;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.ranking.RankGroup;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.sale.Sale;
import com.elvovex.lib.service.game.idol.client.Idol;
import com.elvovex.lib.session.boot.MetaSession;

/**
 * The client's link to the servers: the network context, which creates one manager per service
 * type that the discovery finds. The getters return null until start has completed, and for a
 * service the servers do not offer.
 */
public final class Connection {

	private final NetworkContext network;

	/** The components built on this connection, set by their constructor. */
	Components components;

	public Connection(NetworkContext network) {
		this.network = network;
	}

	/**
	 * Runs the network discovery and creates the managers; the listener is done once they exist.
	 */
	public void start(Listener listener) {
		network.initialize(listener);
	}

	/** Same as start. */
	public void execute(Listener listener) {
		start(listener);
	}

	public NetworkDiscovery getDiscovery() {
		return network.getContext();
	}

	/**
	 * The managers grouped by the server they run on.
	 */
	public ManagerGroup[] getGroups() {
		return network.getManagerGroups();
	}

	/**
	 * The user manager: login, the current user, the clans and the cache of users.
	 */
	public UserManager getUserManager() {
		return network.getCoreManager();
	}

	/** Same as getUserManager. */
	public UserManager getClient() {
		return getUserManager();
	}

	/** Same as getUserManager: the login of the current user, which admin access is checked on. */
	public UserManager getAuthKey() {
		return getUserManager();
	}

	/** Same as getUserManager. */
	public UserManager getSession() {
		return getUserManager();
	}

	/** Same as getUserManager. */
	public UserManager getAccount() {
		return getUserManager();
	}

	/** Same as getUserManager. */
	public UserManager getMemberService() {
		return getUserManager();
	}

	/** Same as getUserManager. */
	public UserManager getUser() {
		return getUserManager();
	}

	/** Same as getUserManager. */
	public UserManager getDispatcher() {
		return getUserManager();
	}

	/** Same as getUserManager. */
	public UserManager getLogin() {
		return getUserManager();
	}

	/** Same as getUserManager: the logged-in user, whom new content is made for. */
	public UserManager getTheme() {
		return getUserManager();
	}

	/** Same as getUserManager. */
	public UserManager getOptions() {
		return getUserManager();
	}

	/** Same as getUserManager. */
	public UserManager getAccounts() {
		return getUserManager();
	}

	/** Same as getUserManager: the clans of the user. */
	public UserManager getClanService() {
		return getUserManager();
	}

	/** Same as getUserManager. */
	public UserManager getDaemon() {
		return getUserManager();
	}

	/** Same as getUserManager: the user search. */
	public UserManager getMainView() {
		return getUserManager();
	}

	/** Same as getUserManager: the members of the clans. */
	public UserManager getMembers() {
		return getUserManager();
	}

	/** Same as getUserManager. */
	public UserManager getService() {
		return getUserManager();
	}

	/** Same as getUserManager. */
	public UserManager getUsers() {
		return getUserManager();
	}

	/** Same as getUserManager: who is online. */
	public UserManager getPresence() {
		return getUserManager();
	}

	/** Same as getUserManager: the cached user profiles. */
	public UserManager getProfiles() {
		return getUserManager();
	}

	/** Same as getUserManager: the target the version checks are read from. */
	public AsyncTarget getPages() {
		return getUserManager();
	}

	public PackCache getPackCache() {
		return network.getSearchManager();
	}

	/** Same as getPackCache. */
	public PackCache getBundleService() {
		return getPackCache();
	}

	/** Same as getPackCache: the pack images. */
	public PackCache getImageLoader() {
		return getPackCache();
	}

	/** Same as getPackCache. */
	public PackCache getMapService() {
		return getPackCache();
	}

	public CashService getCashService() {
		return network.getIndexManager();
	}

	/**
	 * The inventory of the components this connection serves (their coin catalog's): the products the user owns,
	 * whose load answers a product's details. Null for a connection of no components (the daemon's).
	 */
	public Inventory getInventory() {
		return components != null ? components.getDialogs().getInventory() : null;
	}

	/** Same as getCashService. */
	public CashService getLoader() {
		return getCashService();
	}

	/** Same as getCashService: the promotion codes. */
	public CashService getPromoService() {
		return getCashService();
	}

	/** Same as getCashService: the account the external store books on. */
	public CashService getStoreConfig() {
		return getCashService();
	}

	/** Same as getCashService. */
	public CashService getScheduler() {
		return getCashService();
	}

	/**
	 * The Steam app id the offer cache checks Steam licences with; the servers name none, so there
	 * is none (null) and no Steam licence passes.
	 */
	public String getSteamAppId() {
		return null;
	}

	/**
	 * The sale of products for real money; null where the servers offer none.
	 */
	public Sale getSale() {
		return network.getCacheManager();
	}

	public Room getRoom() {
		return network.getRelayManager();
	}

	/** Same as getRoom: the games to open and join. */
	public Room getGames() {
		return getRoom();
	}

	/** Same as getRoom. */
	public Room getLobby() {
		return getRoom();
	}

	/** Same as getRoom: the room that also carries the news. */
	public Room getNetwork() {
		return getRoom();
	}

	/**
	 * The event pools: events, plans, templates and auto setups.
	 */
	public Pool getPool() {
		return network.getPingManager();
	}

	/** Same as getPool. */
	public Pool getAnimation() {
		return getPool();
	}

	/** Same as getPool. */
	public Pool getGamePool() {
		return getPool();
	}

	/** Same as getPool. */
	public Pool getEventService() {
		return getPool();
	}

	/** Same as getPool. */
	public Pool getPools() {
		return getPool();
	}

	/** Same as getPool. */
	public Pool getEvents() {
		return getPool();
	}

	/** Same as getPool. */
	public Pool getPlans() {
		return getPool();
	}

	/** Same as getPool. */
	public Pool getSessions() {
		return getPool();
	}

	/** Same as getPool. */
	public Pool getAwards() {
		return getPool();
	}

	/** Same as getPool. */
	public Pool getTemplateService() {
		return getPool();
	}

	/** Same as getPool. */
	public Pool getPoolManager() {
		return getPool();
	}

	/** Same as getPool. */
	public Pool getPoolManagers() {
		return getPool();
	}

	/**
	 * The ratings of the game's rank types.
	 */
	public RankGroup getRankGroup() {
		return network.getQueryManager();
	}

	/** Same as getRankGroup. */
	public RankGroup getRatingService() {
		return getRankGroup();
	}

	/** Same as getRankGroup. */
	public RankGroup getRankingService() {
		return getRankGroup();
	}

	/**
	 * The translations of the app's versions.
	 */
	public LanguageCache getLanguageCache() {
		return network.getStoreManager();
	}

	/** Same as getLanguageCache. */
	public LanguageCache getLocaleCache() {
		return getLanguageCache();
	}

	/** Same as getLanguageCache; null where the servers offer no translations. */
	public LanguageCache getTranslator() {
		return getLanguageCache();
	}

	/** Same as getLanguageCache. */
	public LanguageCache getProgressService() {
		return getLanguageCache();
	}

	/** Same as getLanguageCache. */
	public LanguageCache getUserSettings() {
		return getLanguageCache();
	}

	/**
	 * The awards (marks) of the members.
	 */
	public MarkCache getCache() {
		return network.getDataManager();
	}

	/** Same as getCache. */
	public MarkCache getAwardService() {
		return getCache();
	}

	/** Same as getCache. */
	public MarkCache getEngine() {
		return getCache();
	}

	/**
	 * The friends and bonds of the members.
	 */
	public BondService getSocial() {
		return network.getLinkManager();
	}

	/** Same as getSocial. */
	public BondService getFriendCaches() {
		return getSocial();
	}

	/** Same as getSocial. */
	public BondService getRelationService() {
		return getSocial();
	}

	/** Same as getSocial. */
	public BondService getRelations() {
		return getSocial();
	}

	/**
	 * The mailboxes (conversations) of the members.
	 */
	public MailService getMail() {
		return network.getTunnelManager();
	}

	/** Same as getMail. */
	public MailService getMessaging() {
		return getMail();
	}

	/** Same as getMail. */
	public MailService getTopics() {
		return getMail();
	}

	/** Same as getMail. */
	public MailService getTopicCaches() {
		return getMail();
	}

	/** Same as getMail. */
	public MailService getMailboxes() {
		return getMail();
	}

	/** Same as getMail: the reports to the crew. */
	public MailService getAdmin() {
		return getMail();
	}

	/** Same as getMail. */
	public MailService getVerifier() {
		return getMail();
	}

	/**
	 * The avatar (idol) store.
	 */
	public Idol getIdolStore() {
		return network.getSyncManager();
	}

	/** Same as getIdolStore: the avatars to choose from. */
	public Idol getSettings() {
		return getIdolStore();
	}

	/**
	 * The server's admin terminal.
	 */
	public MetaSession getTerminalSession() {
		return network.getStreamManager();
	}

	/**
	 * Disposes the managers; the connection is not used afterwards.
	 */
	void release() {
		network.dispose();
	}

	/** The pool, where game templates are made; same as getPool. */
	public Pool getTemplateManager() {
		return getPool();
	}
}
