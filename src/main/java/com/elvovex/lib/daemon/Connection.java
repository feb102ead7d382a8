package com.elvovex.lib.daemon;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.bond.cache.BondService;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.domain.cache.LanguageCache;
import com.elvovex.lib.game.reward.SettingFlags;
import com.elvovex.lib.mail.MailService;
import com.elvovex.lib.mark.cache.MarkCache;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.ranking.RankGroup;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.service.game.idol.client.Idol;

/**
 * The client's link to the servers: the network discovery and the services on top of it. Each
 * service is created on first use from the discovered entries, so the getters are only called once
 * start has completed.
 */
public final class Connection {

	private final NetworkDiscovery discovery;
	/** The game state codec and rule flags, for the room service. */
	private final ObjectSerializer registry;
	private final SettingFlags ruleOptions;

	private UserManager userManager;
	private PackCache packCache;
	private CashService cashService;
	private Room room;
	private RankGroup rankGroup;
	private LanguageCache languageCache;
	private MarkCache markCache;
	private Idol idolStore;
	private MailService mailService;
	private BondService bondService;

	public Connection(NetworkDiscovery discovery, ObjectSerializer registry, SettingFlags ruleOptions) {
		this.discovery = discovery;
		this.registry = registry;
		this.ruleOptions = ruleOptions;
	}

	/**
	 * Runs the network discovery; the listener is done once the servers are known.
	 */
	public void start(Listener listener) {
		discovery.discover(listener);
	}

	public NetworkDiscovery getDiscovery() {
		return discovery;
	}

	/**
	 * The user manager: login, the current user and the cache of users.
	 */
	public synchronized UserManager getUserManager() {
		if (userManager == null) {
			userManager = UserManager.create(discovery);
		}
		return userManager;
	}

	/** Same as getUserManager. */
	public UserManager getClient() {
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

	public synchronized PackCache getPackCache() {
		if (packCache == null) {
			packCache = PackCache.create(getUserManager(), discovery);
		}
		return packCache;
	}

	public synchronized CashService getCashService() {
		if (cashService == null) {
			cashService = CashService.forAccount(getUserManager(), discovery);
		}
		return cashService;
	}

	public synchronized Room getRoom() {
		if (room == null) {
			room = Room.create(getUserManager(), discovery, registry, ruleOptions);
		}
		return room;
	}

	/**
	 * The ratings of the game's rank types.
	 */
	public synchronized RankGroup getRankGroup() {
		if (rankGroup == null) {
			rankGroup = RankGroup.create(getUserManager(), discovery);
		}
		return rankGroup;
	}

	/**
	 * The translations of the app's versions.
	 */
	public synchronized LanguageCache getLanguageCache() {
		if (languageCache == null) {
			languageCache = LanguageCache.create(getUserManager(), discovery);
		}
		return languageCache;
	}

	/**
	 * The awards (marks) of the members.
	 */
	public synchronized MarkCache getCache() {
		if (markCache == null) {
			markCache = MarkCache.createFrom(getUserManager(), discovery);
		}
		return markCache;
	}

	/**
	 * The friends and bonds of the members.
	 */
	public synchronized BondService getSocial() {
		if (bondService == null) {
			bondService = BondService.createForAccount(getUserManager(), discovery);
		}
		return bondService;
	}

	/**
	 * The mailboxes (conversations) of the members.
	 */
	public synchronized MailService getMail() {
		if (mailService == null) {
			mailService = MailService.createForAccount(getUserManager(), discovery);
		}
		return mailService;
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

	/** Same as getCashService: the products the user owns. */
	public CashService getInventory() {
		return getCashService();
	}

	/**
	 * The avatar (idol) store.
	 */
	public synchronized Idol getIdolStore() {
		if (idolStore == null) {
			idolStore = Idol.create(getUserManager(), discovery);
		}
		return idolStore;
	}

	/**
	 * Drops the cached users; the services are not used afterwards.
	 */
	synchronized void release() {
		if (userManager != null) {
			userManager.dispose();
		}
	}

}
