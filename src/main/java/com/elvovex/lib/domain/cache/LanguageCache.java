/*
 * Gives access to the "lang" remote service and hands out one LocaleCache per Version. The factory
 * builds a RemoteClient and four lookup calls from the same ServiceQuery, all with the service
 * name "lang" and the query's encryption. Public query and locale methods forward straight to the
 * RemoteClient. The package-private update, refresh and enqueue methods are what
 * LocaleCache.addCallback calls to fetch the page set, the member's index and the changed entries
 * for one version. Many public methods are plain aliases of getLocaleCache or getTarget.
 */
package com.elvovex.lib.domain.cache;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.b.e.d.wall.WallService;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.chat.client.ChatChannel;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.localized.OwnerLocaleKey;
import com.elvovex.lib.localized.TextKey;
import com.elvovex.lib.localized.Version;
import com.elvovex.lib.lookup.remote.DomainCall;
import com.elvovex.lib.lookup.remote.DomainCallImpl;
import com.elvovex.lib.lookup.remote.HelperCall;
import com.elvovex.lib.lookup.remote.HelperCallImpl;
import com.elvovex.lib.lookup.remote.LocaleCall;
import com.elvovex.lib.lookup.remote.LocaleCallImpl;
import com.elvovex.lib.lookup.remote.PhraseCall;
import com.elvovex.lib.lookup.remote.PhraseCallImpl;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.rpc.client.RemoteClient;
import com.elvovex.lib.rpc.client.RemoteClientImpl;
import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Pair;

import java.util.HashMap;
import java.util.Map;

public final class LanguageCache extends AsyncBase {

	/**
	 * Service type that create(UserManager, NetworkDiscovery) looks up through discovery.
	 */
	public static final ManagerType LANG = new ManagerType("lang");
		
  private DomainCall loader;
  
  private LocaleCall cache;

  private PhraseCall updater;

  private HelperCall refresher;

  private NewsSection settings;
  
  private WallService resources;

  private ChatChannel registry;

  /** Locale caches by version. */
  private Map localeCaches;
	
  /**
   * Private, so instances come only from the create factories, which wire every call object to the
   * same query.
   */
  private LanguageCache(UserManager manager, RemoteClient client, DomainCall loader, LocaleCall cache, PhraseCall updater, HelperCall refresher, NewsSection settings, WallService resources, ChatChannel registry) {
  	super(manager, client);
    this.loader = loader;
    this.cache = cache;
    this.updater = updater;
    this.refresher = refresher;
    this.settings = settings;
    this.resources = resources;
    this.registry = registry;
    this.localeCaches = new HashMap(8);
  }
  
  @Override
  public String getName() {
  	return "lang";
  }
  
  public static LanguageCache create(UserManager manager, NetworkDiscovery env) {
    // Resolves the service query for LANG and hands it to the query-based factory.
    return create(manager, env.getDiscovery().find(LANG));
  }

  public static LanguageCache create(UserManager manager, ServiceQuery query) {
    // Each create call builds a fresh set of client and call objects, all with the same query,
    // service name and the query's encryption.
    return new LanguageCache(manager, 
    		                     RemoteClientImpl.create(query, "lang", query.getEncryption(), manager), 
    		                     DomainCallImpl.create(query, "lang", query.getEncryption(), manager),
                             LocaleCallImpl.create(query, "lang", query.getEncryption(), manager),
                             PhraseCallImpl.create(query, "lang", query.getEncryption(), manager),
                             HelperCallImpl.create(query, "lang", query.getEncryption(), manager),
                             NewsSection.create(manager, query),
                             WallService.create(manager, query, "lang", Version.CODEC),
                             ChatChannel.create(manager, "XLAT[i18n]: XLAT", query, "lang", Version.CODEC));
  }

  @Override
  protected Session getHandler() {
    // Returns the RemoteClient as the session handler, so the base class and the delegating
    // methods here share one client.
    return getDelegate();
  }

  public void init() {
  }
  
  protected RemoteClient getDelegate() {
    // The cast relies on the base handler being the RemoteClient that the constructor passed to
    // super.
    return (RemoteClient)super.getHandler();
  }

  /** Same as getLocaleCache. */
  public LocaleCache load(Version version) {
  	return getLocaleCache(version);
  }

  /** Same as getLocaleCache. */
  public LocaleCache getTranslations(Version version) {
  	return getLocaleCache(version);
  }

  /** Same as getLocaleCache. */
  public LocaleCache forVersion(Version version) {
  	return getLocaleCache(version);
  }

  /** Same as getLocaleCache. */
  public LocaleCache withVersion(Version version) {
  	return getLocaleCache(version);
  }

  /** The user manager, whose admin rights decide what the translation tools allow. */
  public UserManager getRights() {
  	return getTarget();
  }

  /** Same as getRights. */
  public UserManager getAccount() {
  	return getTarget();
  }

  /** Same as getRights. */
  public UserManager getAccess() {
  	return getTarget();
  }

  /** The user manager that loads the submitting users. */
  public UserManager getServer() {
  	return getTarget();
  }

  /**
   * Equal versions always get the same LocaleCache. The first call creates it with this as owner
   * and stores it, and later calls reuse it, so loaded pages and pending refreshes are shared by
   * every caller.
   */
  public LocaleCache getLocaleCache(Version version) {
  	LocaleCache cache = (LocaleCache)localeCaches.get(version);
  	if (cache == null) {
  		cache = new LocaleCache(this, version);
  		localeCaches.put(version, cache);
  	}
  	return cache;
  }
  
  public void load(Callback callback, TextKey key) {
    getDelegate().requestQuery(callback, key);
  }

  public void load(Callback callback, TextKey key, boolean flag) {
    // Unlike the two-argument form, this also sends the current member along with the flag.
    getDelegate().requestQueryOptions(callback, key, getMember(), flag);
  }
  
  public void loadNamed(Listener callback, TextKey key, String name) {
  	// The locale comes from the screen storage at call time, not from the caller.
  	LocaleSettings locale = Services.getScreen().getStorage().getLocale();
    getDelegate().requestQueryNamed(callback, key, getMember(), name, locale);
  }

  void update(Callback callback, Moment previous, Version key) {
  	// LocaleCache.addCallback passes its stored version moment here, which is null until a refresh
  	// has stored one.
  	loader.lookupDomain(callback, previous, key, false); 
  }
  
  void refresh(Callback callback, Moment previous, Version key, Member target) {
  	// Looks up the target member's index for the version from the given moment;
  	// LocaleCache.loadContext passes null here, while addCallback passes its last checked moment.
  	refresher.lookupHelper(callback, previous, key, target, false);
  }

  void reload(Listener callback, Version key, Member target, boolean orSync) {
    // orSync is passed through unchanged; LocaleCache.confirm reaches this through loadContext.
    getDelegate().requestEntryFlagged(callback, key, target, orSync);
  }
  
  void enqueue(Callback callback, Moment forTimestamp, Version key) {
  	// The bounds 0 and Long.MAX_VALUE are fixed, so only the moment and the version vary;
  	// LocaleCache passes its latest entry timestamp.
  	cache.lookupLocale(callback, 0, Long.MAX_VALUE, forTimestamp, key, false);
  }

  public void fetch(Callback callback, Version key, LocaleSettings locale) {
    getDelegate().requestEntryWithData(callback, key, locale);
  }

  /**
   * A Listener with exactly one LocaleSettings resolves to the non-varargs fetch below, so this
   * overload is reached only with zero or several locales or an explicit array.
   */
  public void fetch(Listener callback, Version key, LocaleSettings... locales) {
    getDelegate().requestEntries(callback, key, locales);
  }
  
  public void fetchNamed(Listener callback, Version key, LocaleSettings locale, String name) {
    getDelegate().requestEntryNamed(callback, key, locale, name);
  }
  
  public void fetch(Listener callback, Version key, LocaleSettings locale) {
    // Wraps version and locale in an OwnerLocaleKey; LocaleCache.loadLocale(Listener, ...) calls
    // this and then drops the locale from its storage once the call is done.
    getDelegate().requestMember(callback, new OwnerLocaleKey(key, locale));
  }

  void enqueue(Callback callback, Moment forTimestamp, Version key, LocaleSettings locale) {
    // Uses the same fixed bounds as the other enqueue, but keys the lookup by version and locale
    // together.
    updater.lookupPhrase(callback, 0, Long.MAX_VALUE, forTimestamp, new OwnerLocaleKey(key, locale), false);
  }

  void load(Callback callback, Version version) {
    getDelegate().requestEntry(callback, version);
  }
    
  void load(Listener callback, Pair... pairs) {
    getDelegate().addItems(callback, pairs);
  }

  void unload(Listener callback, Pair... pairs) {
    getDelegate().removeItems(callback, pairs);
  }

}
