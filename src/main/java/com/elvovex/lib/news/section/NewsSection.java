package com.elvovex.lib.news.section;

import com.elvovex.lib.base.data.file.Attachment;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.cache.Cache;
import com.elvovex.lib.cache.TimedLruCache;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.vote.Vote;
import com.elvovex.lib.news.NewsBoard;
import com.elvovex.lib.news.NewsEntry;
import com.elvovex.lib.news.list.ElectList;
import com.elvovex.lib.news.list.ElectListImpl;
import com.elvovex.lib.news.list.EntryList;
import com.elvovex.lib.news.list.EntryListImpl;
import com.elvovex.lib.news.list.ShownList;
import com.elvovex.lib.news.list.ShownListImpl;
import com.elvovex.lib.server.remote.RemoteService;
import com.elvovex.lib.server.remote.RemoteServiceImpl;
import com.elvovex.lib.b.e.d.wall.WallService;
import com.elvovex.lib.b.e.d.wall.WallSession;

/**
 * Public API for the news service.
 */
public final class NewsSection extends AsyncBase {

    /**
     * Guards every access to cache, which is touched both here and from PageCallback on the reply.
     */
    final Object lock = new Object();
    
    private EntryList entryList;
    private ShownList shownList;
    private ElectList electList;
    private WallService state;
    private Vote store;
    
    /**
     * Package-visible so PageCallback can store the first entry after a server reply.
     */
    Cache cache;
    
    @Override
    public String getName() {
        return "news";
    }
    
    /**
     * Static factory method to create a new instance of the service.
     */
    public static NewsSection create(UserManager user, ServerList servers, String name, SecretKey enckey) {
        // Builds the query with a null first argument and the current time before delegating.
        return create(user, new ServiceQuery(null, Time.getDefault(), servers, enckey, name));
    }
    
    /**
     * Static factory method to create a new instance of the service.
     */
    public static NewsSection create(UserManager user, ServiceQuery query) {
        // Every remote part is registered under the same "news" service name and shares the
        // query's encryption key and the user.
        RemoteService remote = RemoteServiceImpl.create(query, "news", query.getEncryption(), user);
        EntryList entryList = EntryListImpl.create(query, "news", query.getEncryption(), user);
        ShownList shownList = ShownListImpl.create(query, "news", query.getEncryption(), user);
        ElectList electList = ElectListImpl.create(query, "news", query.getEncryption(), user);
        WallService state = WallService.create(user, query, "news", NewsBoard.SERIALIZER);
        Vote store = Vote.create(user, query, "news", NewsBoard.SERIALIZER);
        return new NewsSection(user, remote, entryList, shownList, electList, state, store);
    }
    
    private NewsSection(UserManager user, RemoteService remote, EntryList entryList, ShownList shownList, ElectList electList, WallService state, Vote store) {
        super(user, remote);
        this.entryList = entryList;
        this.shownList = shownList;
        this.electList = electList;
        this.state = state;
        this.store = store;
        
        // create cache
        cache = new TimedLruCache(1, 600000L); // we cache the latest only for a limited time
    }
    
    /**
     * Returns the remote handler.
     */
    protected RemoteService getRemoteService() {
        return (RemoteService) super.getHandler();
    }
    
    /**
     * Returns the wall session.
     */
    public WallSession getWallSession() {
        return state.getDefaultSession();
    }

    /** Same as getWallSession. */
    public WallSession getWall() {
        return getWallSession();
    }

    /**
     * The cache is cleared before the request is sent, so a range load that starts right after
     * this call cannot return the old cached entry.
     */
    public void invoke(Callback listener, String topic, String title, Pict media, int pinId, String document, Rank initialRating) {
        synchronized(lock) {
            cache.clear(); // invalidate cache
        }
        getRemoteService().invoke(listener, getMember(), topic, title, media, pinId, document, initialRating);
    }
    
    /**
     * Clears the cache first for the same reason as invoke.
     */
    /**
     * Creates an entry with the given title, text, link, views and kind; the entry is sent without
     * an image, and the remote call has no place for a file.
     */
    public void create(Callback listener, String title, String text, String link, int views, Attachment file, Rank kind) {
        invoke(listener, title, text, null, views, link, kind);
    }

    /** Same as store. */
    public void update(Listener listener, NewsEntry entry) {
        store(listener, entry);
    }

    /** Same as load. */
    public void loadEntry(Listener listener, NewsBoard entry) {
        load(listener, entry);
    }

    public void store(Listener listener, NewsEntry entry) {
        synchronized(lock) {
            cache.clear(); // invalidate cache
        }
        getRemoteService().store(listener, entry);
    }

    /**
     * Also clears the cache first, like the write calls.
     */
    public void load(Listener listener, NewsBoard entry) {
        synchronized(lock) {
            cache.clear(); // invalidate cache
        }
        getRemoteService().load(listener, entry);
    }

    /**
     * Only the exact range start 0, end 1 (the newest single entry) is answered from cache; every
     * other range always goes to the server.
     */
    public void loadRange(Callback listener, long start, long end) {
        KeyedList result = null;
        if ((start==0)&&(end==1)) {
            // load entry.. try from cache
            synchronized(lock) {
                // check cache.. return it?
                Object key = null;
                NewsEntry entry = (NewsEntry) cache.get(key);
                if (entry!=null) {
                    // cached! return the first (only)
                    result = new KeyedList(1L);
                    result.add(entry);
                }
            }
        }
        
        // The listener is called outside the lock, so a listener that calls back into this section
        // cannot block other callers.
        if (result!=null) {
            // success!
            listener.onSuccess(result);
        } else {
            // load from server..
            entryList.getRangeFlagged(new PageCallback(this, start, end, listener), start, end, true);
        }
    }

    @Override
    protected Session getHandler() {
        return getRemoteService();
    }

}
