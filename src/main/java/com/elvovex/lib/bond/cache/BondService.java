/*
 * Keeps one FriendCache per member and carries every request those caches make to the network. It
 * uses a messenger to subscribe and unsubscribe, a connector for relation lists and single pairs,
 * and a requester for paged lists. FriendCache and its callbacks call the package-private methods
 * here, and callers reach a cache through getCache or getOwnCache.
 */
package com.elvovex.lib.bond.cache;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.relation.UserPair;
import com.elvovex.lib.net.connect.Connector;
import com.elvovex.lib.net.connect.ConnectorImpl;
import com.elvovex.lib.net.connect.Requester;
import com.elvovex.lib.net.connect.RequesterImpl;
import com.elvovex.lib.net.subscribe.Messenger;
import com.elvovex.lib.net.subscribe.MessengerImpl;

import java.util.HashMap;
import java.util.Map;

public final class BondService extends AsyncBase {

	public static final ManagerType BOND_TYPE = new ManagerType("bond");

	/**
	 * Keyed by Member. A cache is created on the first request and the same instance is returned
	 * afterwards, so all callers for one member share its entries and its pending refresh.
	 */
	private final Map caches = new HashMap(4);
	private Connector store;
	private Requester fetcher;

	private BondService(UserManager userManager, Messenger handler, Connector store, Requester fetcher) {
		super(userManager, handler);
		this.store = store;
		this.fetcher = fetcher;
	}
	
	@Override
	public String getName() {
		return "bond";
	}
	
	@Override
	protected Messenger getHandler() {
		// The constructor only accepts a Messenger, so the base's handler can be narrowed back to
		// it for subscribe and unsubscribe.
		return (Messenger) super.getHandler();
	}
	
	/** Same as getOwnCache. */
	public FriendCache getFriends() {
		return getOwnCache();
	}

	public FriendCache getOwnCache() {
		return getCache(getIdentity());
	}
	
	public FriendCache getCache(Member user) {
		FriendCache cache = (FriendCache) caches.get(user);
		if (cache == null) {
			cache = new FriendCache(this, user);
			caches.put(user, cache);
		}
		return cache;
	}

	public static BondService createForAccount(UserManager userManager, NetworkDiscovery networkDiscovery) {
		return create(userManager, networkDiscovery.getDiscovery().find(BOND_TYPE));
	}
	
	public static BondService create(UserManager userManager, ServiceQuery query) {
		// All three clients are built from the same query, the name bond, the query's encryption
		// and the user manager.
		return new BondService(userManager, 
						MessengerImpl.create(query, "bond", query.getEncryption(), userManager),  
						ConnectorImpl.create(query, "bond", query.getEncryption(), userManager),
						RequesterImpl.create(query, "bond", query.getEncryption(), userManager));
	}
    
	public void prefetch() {
        // currently as no-op ...
    }
	
	void requestBond(Listener callback, Member member, Member entry, boolean bond) {
		getHandler().subscribe(callback, member, entry, bond);
	}
	
	void requestUnbond(Listener callback, Member member, Member entry) {
		getHandler().unsubscribe(callback, member, entry);
	}
	
	void sendRequest(Callback callback,  Member member, Member entry) {
		// Asks for the single relation between two members; FriendCache.fetchEntry only gets here
		// when its entries have no match.
		store.queryEntry(callback, new UserPair(member, entry));
	}

	void fetchFriends(Callback callback, long from, long count, Member member, Time expired, Boolean ordered) {
		// FriendCache passes ordered true for refreshes and false for fetchAll, while the trailing
		// false is fixed for every call.
		store.connect(callback, from, count, member, expired, ordered, false);
	}
	
	void fetchFriendsPage(Callback callback, long from, long count, Member member, Time expired) {
		// Goes through the requester rather than the connector, and MergeCallback reads these
		// results as Invitation objects.
		fetcher.request(callback, from, count, member, expired, false);
	}
	
}
