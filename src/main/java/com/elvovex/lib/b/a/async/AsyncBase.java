package com.elvovex.lib.b.a.async;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.cache.Cache;
import com.elvovex.lib.cache.TimedLruCache;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.xio.xo.Session;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Caches permissions per member and merges concurrent single-member loads, so that only one
 * request per key is in flight.
 */
public abstract class AsyncBase implements AsyncTarget {
	
	//NOTE: careful to think about locks when adding methods!
	final Object lock = new Object();
	
	private UserManager target;
    private Session handler;
    
    Cache cache;
    
    /**
     * Maps a member to the callbacks waiting for it. It is guarded by the lock and cleared by
     * FetchDoneCallback.
     */
    Map pending; 
	
	protected AsyncBase(UserManager target, Session handler) {		
		this.target = target;
		this.handler = handler;
	
		// The cache capacity doubles on high-density screens, giving 256 entries instead of 128.
		this.cache = new TimedLruCache(128 * (Services.getScreen().isHighDensity() ? 2 : 1));
		
		this.pending = new HashMap(64);		
	}
	
	@Override
	public UserManager getTarget() {
		return target;
	}
	
	/** Same as getTarget: the user manager the access rights are checked on. */
	public UserManager getAuthentication() {
		return getTarget();
	}

	/** Same as getIdentity: the member acting now, e.g. the one a new rating is made by. */
	public Member now() {
		return getIdentity();
	}

	/** Same as isLoaded: approved items (the member's own ratings) exist only for a logged in member. */
	public boolean hasApproved() {
		return isLoaded();
	}

	/** Same as getTarget: the user manager the users are looked up through. */
	public UserManager getUsers() {
		return getTarget();
	}
	
	protected Session getHandler() {
		return handler;
	}
	
	@Override
	public final boolean hasCredential() {
		return getHandler().hasCredential();
	}

	public final boolean isLoaded() {
		return hasCredential() && getTarget().isLoggedIn();
	}

	/** Same as isLoaded. */
	@Override
	public final boolean isRestricted() {
		return isLoaded();
	}
	
	@Override
	public final Credential getCredential() {
		return getHandler().getCredential();
	}
	
	@Override
	public final Member getIdentity() {
		return getHandler().getIdentity();
	}

	/** Same as getIdentity. */
	public Member getMember() {
		return getIdentity();
	}

    @Override
    public final boolean hasSession() {
        return getHandler().hasSession();
    }

    @Override
    public final Store getSession() {
        return getHandler().getSession();
    }

	@Override
	public ServerList getPages() {
		return getHandler().pool();
	}		
	
	@Override
	public final void addKeyListener(Listener listener) {
		getHandler().listAsync(listener);		
	}	

	@Override
	public void addListener(Callback callback) {
		getHandler().readAsync(callback);
	}	
	
	@Override
	public final void removeListener(Callback callback) {
		getHandler().removeAsync(callback);
	}

	@Override
	public void addOnceListener(Callback callback) {
		getHandler().commitAsync(callback);
	}
	
	@Override
	public final void removeKeyListener(Listener listener) {
		getHandler().deleteAsync(listener);		
	}
	
	/**
	 * Drops the cached permissions; managers holding more state override this.
	 */
	public void dispose() {
		synchronized (lock) {
			cache.clear();
			pending.clear();
		}
	}
	
	
	/**
	 * Fetch the mail address and permissions for given user.
	 */
	public final void fetch(Callback callback, Member member) {
		getTarget().getUserCached(new FetchCallback(this, callback, member), member);
	}

	/**
	 * Fetch the mail addresses and permissions for given users.
	 */
	public final void fetchAll(Callback callback, Member[] members) {
		KeyList keys = new KeyList(members.length);
		for (int i = 0; i < members.length; i++) {
			keys.add(members[i]);
		}		
		getTarget().getUsersCached(new MultiFetchCallback(this, members, callback), keys);
	}

	/**
	 * Fetch the mail addresses and permissions for given member keys.
	 */
	public final void fetchEach(Callback callback, KeyList members) {
		getTarget().getUsersCached(new ListFetchCallback(this, members, callback), members);
	}	

	
	/**
	 * Fetch the permissions for the given user.
	 */
	public final void loadCached(Callback callback, Member key) {
		// lookup in cache
		Permissions cached = (Permissions)cache.get(key);
		if (cached != null) {
			// cached, send back result
			callback.onSuccess(cached);
		} else {
			// add callback to pending list (for later dispatch)
			boolean first = false;
			synchronized (lock) {
				List list = (List)pending.get(key);
				if (list == null) {			
					// mark for first time load
					list = new ArrayList(4);
					pending.put(key, list);
					// Only the caller that creates the list sends the request, and later callers
					// just wait on it.
					first = true;
				}
				list.add(callback);
			}

			// request fetch manager operation right now provided first request
			if (first) {
				// This is sent outside the lock so that a callback finishing at once cannot run
				// while the lock is held.
				getHandler().bindIdentity(new FetchDoneCallback(this, key), key);
			}
		}		
	}
	
	/**
	 * Fetch the permissions for given users.
	 */
	public final void loadAll(Callback callback, Member[] key) {
		// make sure to only fetch what is needed
		KeyList keys = null;
		
		// store resulting values right here (as far as they are cached and any key is not needed for server load)
		Permissions[] result = new Permissions[key.length];
		
		// lookup all users in our cache (to not duplicate efforts)
		for (int i = 0; i < key.length; i++) {
			Member member = key[i];
			Permissions cached = (Permissions)cache.get(member);
			if (cached != null) {
				// found in cache
				result[i] = cached;
			} else {
				// not yet found, now add to server fetch keys 
				if (keys == null) {
					keys = new KeyList(key.length);
				}
				if (!keys.contains(member)) {
					keys.add(member);
				}
			}
		}
		
		if (keys != null) {
			// we have some remaining entries, fetch multiple at once from server			
			getHandler().bindKey(new MultiListFetchDone(this, keys, key, result, callback), keys);
		} else {
			// done
			callback.onSuccess(result);
		}		
	}	

	/**
	 * Fetch the permissions for given member keys.
	 */
	public final void loadEach(Callback callback, KeyList keys) {
		// make sure to only fetch what is needed
		KeyList remaining = null;
		
		// store resulting values right here (as far as they are cached and any key is not needed for server load)
		Permissions[] result = new Permissions[(int)keys.size()];
		
		// lookup all users in our cache (to not duplicate efforts)
		for (int i = 0; i < keys.size(); i++) {
			Member member = (Member)keys.get(i);
			Permissions cached = (Permissions)cache.get(member);
			if (cached != null) {
				// found in cache
				result[i] = cached;
			} else {
				// not yet found, now add to server fetch keys 
				if (remaining == null) {
					remaining = new KeyList(keys.size());
				}
				if (!remaining.contains(member)) {
					remaining.add(member);
				}
			}
		}
		
		if (remaining != null) {
			// we have some remaining entries, fetch multiple at once from server			
			getHandler().bindKey(new ResultRemapper(this, remaining, keys, result, callback), remaining);
		} else {
			// done
			callback.onSuccess(result);
		}
	}
	
}
