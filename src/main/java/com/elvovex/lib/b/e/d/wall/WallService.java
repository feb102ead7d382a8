/*
 * Fronts the wall backend. It keeps one WallSession per wall key for the current login and
 * forwards session calls to the remote service, page loader and binding cache built in create.
 * loadCount chains loadMarker, which turns a cached binding into a marker key, with loadLatest
 * through ItemCallback. The session map is dropped whenever the identity differs from the one seen
 * at the last getSession.
 */
package com.elvovex.lib.b.e.d.wall;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.Keyable;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.service.news.key.SuidKey;
import com.elvovex.lib.online.social.board.wall.data.PageLoader;
import com.elvovex.lib.online.social.board.wall.data.PageLoaderFactory;
import com.elvovex.lib.online.social.board.wall.data.WallCache;
import com.elvovex.lib.online.social.board.wall.data.WallCacheFactory;
import com.elvovex.lib.online.social.board.wall.data.WallMarker;
import com.elvovex.lib.online.social.board.wall.data.WallMarkerFactory;
import com.elvovex.lib.online.social.board.wall.data.WallStore;
import com.elvovex.lib.online.social.board.wall.data.WallStoreFactory;
import com.elvovex.lib.remote.call2.RemoteService;
import com.elvovex.lib.remote.call2.RemoteServiceImpl;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;

import java.util.HashMap;
import java.util.Map;

public final class WallService extends AsyncBase {

	private WallStore store;
	private PageLoader pageLoader;
	private WallCache cache;
	private WallMarker marker;
	
	
	/**
	 * Keyed by wall key; the default session uses the null key, which HashMap permits.
	 */
	private final Map sessions = new HashMap(8);
	/**
	 * Identity seen at the last getSession call.
	 */
	private Member cachedKey = null;
	
	@Override
	public String getName() {
		return "wall";
	}
	
	private WallService(UserManager auth, RemoteService remote, WallStore store, PageLoader pageLoader, WallCache cache, WallMarker marker) {
		super(auth, remote);
		this.store = store;
		this.pageLoader = pageLoader;
		this.cache = cache;
		this.marker = marker;
	}

	public static WallService create(UserManager auth, ServerList servers, String application, SecretKey key, String securePassword, ObjectSerializer factory) {
		return create(auth, new ServiceQuery(null, Time.getDefault(), servers, key, application), securePassword, factory);
	}
	
	public static WallService create(UserManager auth, ServiceQuery query, String securePassword, ObjectSerializer factory) {
		// Every backend gets the same query, encryption, auth and serializer, and a password made
		// from securePassword with "_wall" appended.
		return new WallService(auth, RemoteServiceImpl.create(query, securePassword + "_wall", query.getEncryption(), auth, factory), WallStoreFactory.create(query, securePassword + "_wall", query.getEncryption(), auth, factory), PageLoaderFactory.create(query, securePassword + "_wall", query.getEncryption(), auth, factory), WallCacheFactory.create(query, securePassword + "_wall", query.getEncryption(), auth, factory), WallMarkerFactory.create(query, securePassword + "_wall", query.getEncryption(), auth, factory));
		
	}

	@Override
	protected Session getHandler() {
		return getWallSession();
	}
	
	protected RemoteService getWallSession() {
		// Calls the base getHandler, not the override, so there is no recursion; the base handler
		// must be a RemoteService or the cast fails.
		return (RemoteService)super.getHandler();
	}
	
	public WallSession getDefaultSession() {
		return getSession((Keyable)null);
	}
	
	/** Same as getSession. */
	public WallSession openSession(Keyable key) {
		return getSession(key);
	}

	public WallSession getSession(Keyable key) {
		// reset if cached login key changes:
		Member currentKey = getIdentity();
		// Covers login, logout and switching: null to A, A to null and A to B each clear the map,
		// while A to an equal A keeps it.
		if ((cachedKey == null && currentKey != null)
				|| (cachedKey != null && !cachedKey.equals(currentKey))) {
			// login has changed:
			sessions.clear();
			cachedKey = currentKey;
		}
		
		// get the cached one:
		WallSession session = (WallSession)sessions.get(key);
		// Equal keys get the same session object until the identity changes.
		if (session == null) {
			session = new WallSession(this, key);
			sessions.put(key, session);
		}
		return session;
	}
	
	void request(Callback callback, Keyable with, String message) {
		// The current identity is sent along as the poster.
		getWallSession().request(callback, with, getIdentity(), message);
	}
	
	void fetch(Listener callback, SuidKey marker) {
		getWallSession().fetch(callback, marker);
	}
	
	void fetchWith(Listener callback, SuidKey marker) {
		getWallSession().fetchWith(callback, marker, getIdentity());
	}

	void loadMarker(Callback callback, Keyable key) {
		// The binding is looked up for the current identity; MarkerKeyCallback passes a null
		// marker when there is no binding.
		loadBinding(new MarkerKeyCallback(this, callback), key, getIdentity());
	}

	void loadCount(Callback callback, Keyable key) {
		// Without an identity it answers 0 at once and makes no backend call.
		if (getIdentity() == null) {
			callback.onSuccess(Long.valueOf(0L));
		} else {
			loadMarker(new ItemCallback(this, callback, key), key);
		}
	}
	
	void loadRange(Callback callback, long offset, long size, Keyable with, SuidKey position) {
		pageLoader.loadRange(callback, offset, size, with, position);
	}
	
	void loadLatest(Callback callback, Keyable with, SuidKey position) {
		pageLoader.loadLatest(callback, with, position);
	}
	
	void loadBinding(Callback callback, Keyable with, Member forUser) {
		cache.load(callback, with, forUser);
	}
	
}
