/*
 * Gives client-side access to mark data through three remote stores built from one service query.
 * A RemoteService handles status, registration and data requests, a MarkStore loads assets by
 * token, and a TributeStore serves range updates. Most commands forward straight to one store with
 * the caller's callback. fetchAll first serves tokens from a timed LRU buffer and asks the
 * MarkStore only for the rest; MarkCacheListener then buffers the fetched assets and answers the
 * caller. close empties and drops the buffer.
 */
package com.elvovex.lib.mark.cache;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.award.Kind;
import com.elvovex.lib.award.Token;
import com.elvovex.lib.mark.cache.entry.MarkStore;
import com.elvovex.lib.mark.cache.entry.MarkStoreImpl;
import com.elvovex.lib.mark.cache.entry.TributeStore;
import com.elvovex.lib.mark.cache.entry.TributeStoreImpl;
import com.elvovex.lib.net.rpc.RemoteClient;
import com.elvovex.lib.net.rpc.RemoteService;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.cache.Cache;
import com.elvovex.lib.cache.TimedLruCache;

/**
 * Client side data access object (dao) for marks.
 *
 */
public final class MarkCache extends AsyncBase {

	/**
	 * Service type used to look up the mark service query in network discovery, as createFrom
	 * does.
	 */
	public static final ManagerType MARK = new ManagerType("mark");

	private MarkStore markLoader;
	private TributeStore tributeStore;
	private NewsSection order;
	
	/**
	 * Maps Token to Asset; it is package-visible so MarkCacheListener can add fetched marks, and
	 * it is null after close.
	 */
	Cache buffer;
	
	
	// constructor //
	
	@Override
	protected Session getHandler() {
		return getStore();
	}

	/**
	 * The buffer holds (16 or 1) * 4 entries, so 64 on a large screen and 4 otherwise.
	 */
	private MarkCache(UserManager manager, RemoteService store, MarkStore loader, TributeStore tributeStore, NewsSection order) {
		super(manager, store);

		this.markLoader = loader;
		this.tributeStore = tributeStore;
		this.order = order;
		
		// create cache
		buffer = new TimedLruCache((Services.getScreen().isLarge() ? 16 : 1) * 4);
	}
	
	@Override
	public String getName() {
		return "mark";
	}
	
	public static MarkCache createFrom(UserManager manager, NetworkDiscovery access) {
		return create(manager, access.getDiscovery().getQuery(MARK));
	}
	
	/**
	 * The three stores share the service name mark, the query's encryption and the manager; the
	 * news section takes only the manager and query.
	 */
	public static MarkCache create(UserManager manager, ServiceQuery query) {
		RemoteService store = RemoteClient.create(query, "mark", query.getEncryption(), manager);
		MarkStore markStore = MarkStoreImpl.create(query, "mark", query.getEncryption(), manager);
		TributeStore tributeStore = TributeStoreImpl.create(query, "mark", query.getEncryption(), manager);
		NewsSection order = NewsSection.create(manager, query);
		return new MarkCache(manager, store, markStore, tributeStore, order);
	}
	
	public void close() {
		// cleanup buffer
		buffer.clear();
		buffer = null;
	}

	
	// main commands //
	
	protected RemoteService getStore() {
		return (RemoteService)super.getHandler();
	}
	
	public void add(Callback callback, Token mark) {
		markLoader.add(callback, mark);
	}

	public void addTask(Callback callback, Kind category) {
		getStore().requestStatus(callback, category);
	}

	/** Same as addTask: creates a new token of the kind. */
	public void submit(Callback callback, Kind category) {
		addTask(callback, category);
	}

	public void put(Listener callback, Asset mark) {
		getStore().register(callback, mark);
	}

	public void fetch(Listener callback, Member me, Token mark, long time) {
		getStore().requestData(callback, me, mark, time);
	}

	public void scanRange(Callback callback, long start, long end, Member user) {
		// Range scans go to the tribute store, not the mark store.
		tributeStore.updateRange(callback, start, end, user);
	}

	public void remove(Listener callback, Asset mark) {
		getStore().unregister(callback, mark);
	}

	public void fetchRange(Callback callback, long start, long end) {
		markLoader.getRangeFlagged(callback, start, end, true);
	}

	/** Same as fetchRange. */
	public void loadAwards(Callback callback, long start, long end) {
		fetchRange(callback, start, end);
	}

	/**
	 * Splits tokens into buffered assets and missing tokens, and requests each missing token only
	 * once. For example, tokens A, B, A with only B buffered give found=[B] and to=[A], so only A
	 * is fetched. When every token is buffered, the callback is answered at once on the calling
	 * thread. Fetched assets are appended after the buffered ones, so the result order can differ
	 * from the order of tokens. A buffered token listed twice is added twice.
	 */
	public void fetchAll(Callback callback, KeyList tokens) {
		// get all tokens in cache
		KeyList to = null;
		KeyedList found = new KeyedList(tokens.size());
        for (int i = 0; i < tokens.size(); i++) {
            Token token = (Token)tokens.get(i);
            Asset asset = (Asset)buffer.get(token);
            
            // got asset from cache?
            if (asset != null) {
            	found.add(asset);
            } else {
            	// not yet put in list of tokens?
            	if (to == null) {
            		// Created lazily, so a null list afterwards means nothing has to be fetched.
            		to = new KeyList(tokens.size());
            	}
            	if (!to.contains(token)) {
            		to.add(token);
            	}
            }
        }

        // do we need to fetch anything?
        if (to != null) {
        	// fetch missing marks
        	markLoader.putObjectsFlagged(new MarkCacheListener(this, found, callback), to, true);
        } else {        	
        	// done
        	callback.onSuccess(found);
        }
	}
}
