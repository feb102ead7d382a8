/*
 * Client-side entry point for packs. create wires a rating remote, sheet and cargo requesters, a
 * file-list client, a news section, a wall service and a vote store to one service query. Most
 * public methods forward to one of these, sometimes through a small listener that reshapes the
 * answer. Pack pictures live in a timed LRU cache, and concurrent requests for one key wait in
 * pending3, so only one sheet request runs per key. SheetLoadListener fills the cache and answers
 * the queue, and the pictCache monitor guards both structures.
 */
package com.elvovex.lib.pack.cache;

import com.elvovex.lib.suid.ItemStyle;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.cache.TimedLruCache;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.AsyncTarget;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.file.listing.CargoRequester;
import com.elvovex.lib.file.listing.FileListClient;
import com.elvovex.lib.file.listing.FileListService;
import com.elvovex.lib.file.listing.ListOptions;
import com.elvovex.lib.file.listing.PackLoader;
import com.elvovex.lib.file.listing.SheetLoader;
import com.elvovex.lib.file.listing.SheetRequester;
import com.elvovex.lib.rating.remote.RatingRemote;
import com.elvovex.lib.rating.remote.RatingService;
import com.elvovex.lib.account.PackEntry;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.account.Status;
import com.elvovex.lib.vote.Vote;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.b.e.d.wall.WallService;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PackCache extends AsyncBase {
	
	/* special type key for "pack". */
	public static final ManagerType PACK_KEY = new ManagerType("pack");
	
	@Override
	public String getName() {
		return "pack";
	}
	
	public static PackCache create(UserManager user, NetworkDiscovery discovery) {
		// Looks up the service registered under PACK_KEY through the discovery, then builds from
		// that query.
		return PackCache.create(user, discovery.getDiscovery().find(PACK_KEY));
	}

	public static PackCache create(UserManager user, ServiceQuery query) {
		// Each remote component is bound to memory id "pack" and the query's encryption key, with
		// the user manager passed as authentication.
		RatingRemote ratingRemote = RatingRemote.create(query, "pack", query.getEncryption(), user);
		SheetLoader sheetLoader = SheetRequester.create(query, "pack", query.getEncryption(), user);
		PackLoader packLoader = CargoRequester.create(query, "pack", query.getEncryption(), user);
		FileListService dataLoader = FileListClient.create(query, "pack", query.getEncryption(), user);
		NewsSection imageCache = NewsSection.create(user, query);
		WallService indexCache = WallService.create(user, query, "pack", PackKey.SERIALIZER);
		Vote store = Vote.create(user, query, "pack", PackKey.SERIALIZER);
		return new PackCache(user, ratingRemote, sheetLoader, packLoader, dataLoader, imageCache, indexCache, store);
	}

	/** Loader for sheet entries. */
	SheetLoader sheetLoader;
	
	/** Loader for cargo entries. */
	private PackLoader packLoader;

	/**
	 * Answers file and directory listings for pack entries, used by requestSheetInfo and
	 * requestExists.
	 */
	private FileListService dataLoader;

	private NewsSection imageCache;
	
	private WallService indexCache;
	
	/** Vote store. */
	private Vote store;

	/**
	 * Pictures keyed by PackKey; its monitor also guards pending3.
	 */
	final TimedLruCache pictCache;
	
	/**
	 * Maps a PackKey to the callbacks waiting for its picture. An entry exists only while a sheet
	 * request for that key is in flight.
	 */
	Map pending3;
	
	private PackCache(UserManager user, RatingService ratingService, SheetLoader sheetLoader, PackLoader packLoader, FileListService dataLoader, NewsSection imageCache, WallService indexCache, Vote store) {
		super(user, ratingService);
		this.sheetLoader = sheetLoader;
		this.packLoader = packLoader;
		this.dataLoader = dataLoader;
		this.imageCache = imageCache;
		this.indexCache = indexCache;
		this.store = store;
		
		// Capacity is 8 * 32 = 256 on large screens, otherwise 1 * 32 = 32.
		this.pictCache = new TimedLruCache((Services.getScreen().isLarge() ? 8 : 1) * 4*8);
		// Initial capacity 32 for the map of pending picture requests.
		this.pending3 = new HashMap(4*8);
	}

	public void start() {
		// no task on startup here!
	}
	
	@Override
	protected RatingService getHandler() {
		// Narrowed to the RatingService that the constructor hands to the base class, which the
		// rating-related methods below use.
		return getLoader();
	}
	
	protected RatingService getLoader() {
		return (RatingService)super.getHandler();
	}

	public Vote getStore() {
		return store;
	}

	/** Same as loadPict: the (map) picture of the pack. */
	public void loadImage(final Callback callback, final PackKey pack) {
		loadPict(callback, pack);
	}

	/** Same as loadPict. */
	public void load(final Callback callback, final PackKey pack) {
		loadPict(callback, pack);
	}

	/* cached! */
	public void loadPict(final Callback callback, final PackKey user) {
		Pict pict = null;
		// The cache is checked first, and a hit is answered at once on the calling thread.
		synchronized (pictCache) {
			pict = (Pict)pictCache.get(user);
		}
		if (pict != null) {
			// no worker
			callback.onSuccess(pict);
		} else {
			// Only the first caller for a key sets load; later callers join its queue. For
			// example, three calls before the reply produce one request and three answers.
			boolean load = false;
			synchronized (pictCache) {
				List pending = (List)pending3.get(user);
				if (pending == null) {
					// new request
					pending = new ArrayList(4*4);
					pending.add(callback);
					pending3.put(user, pending);
					load = true;
				} else {
					// adding callback to queue!
					pending.add(callback);
				}
			}
			// The request is sent outside the lock, so a quick reply can take the lock to drain
			// the queue.
			if (load) {
				// start loading (again)
				sheetLoader.requestSheet(new SheetLoadListener(this, user), user);
			}
		}
	}	
	
	/** The preview pictures (a Pict[]) of the given pack version, as requestSheetInfo. */
	public void loadPict(final Callback callback, final PackEntry entry) {
		requestSheetInfo(callback, entry);
	}

	/** A new, unique key for a pack about to be made. */
	public void generate(Callback callback) {
		callback.onSuccess(PackKey.create());
	}

	public void cancelPict(Callback callback) {
		// Forwards to fetchAllRatings on the rating service.
		getLoader().fetchAllRatings(callback);
	}
	
	public void submitDetailed(Listener callback, PackKey user, Version oldPW, String password, Rank rank, Member contact, String nick, String line, Pict pict, int random, String dummy, String name, byte[] data, Pict[] pics) {
		// The submit methods pass their arguments unchanged to the rating service's submitRating,
		// updateRating, resetRating and submitGame.
		getLoader().submitRating(callback, user, oldPW, password, rank, contact, nick, line, pict, random, dummy, name, data, pics);
	}

	public void submitSheet(Listener callback, PackKey user, Version oldPW, Status status) {
		getLoader().updateRating(callback, user, oldPW, status);
	}

	public void submitBasic(Listener callback, PackKey user, Version password) {
		getLoader().resetRating(callback, user, password);
	}

	public void loadUnit(Callback callback, Status user) {
		getLoader().fetchRatingHistory(callback, user);
	}

	public void submitRecord(Listener callback, PackKey user, ItemStyle status) {
		getLoader().submitGame(callback, user, status);
	}

	public void requestSheetFlag(Callback callback, PackKey key, boolean reload) {
		// The sheet methods forward to SheetLoader; reload is sent to the server and also kept for
		// the reply handler.
		sheetLoader.requestSheetFlag(callback, key, reload);
	}

	public void requestSheetList(Callback callback, KeyList queries, boolean reload) {
		sheetLoader.requestList(callback, queries, reload);
	}

	/** The sheets of all packs with the given status, as loadUnitFlag. */
	public void requestSheetList(Callback callback, Status status, boolean reload) {
		loadUnitFlag(callback, status, reload);
	}

	public void requestSheetRange(Callback callback, long index, long length, boolean reload) {
		sheetLoader.requestRange(callback, index, length, reload);
	}

	public void requestSheetMode(Callback callback, long index, long length, ListOptions options, boolean reload) {
		sheetLoader.requestMode(callback, index, length, options, reload);
	}

	public void requestAll(Callback callback) {
		sheetLoader.requestAll(callback);
	}

	public void requestPack(Callback callback) {
		// Whole cargo listing, answered with a Range by CargoReadCallback.
		packLoader.requestPackAll(callback);
	}

	public void requestPictWithSize(Callback callback, PackKey key, Version version, long offset, long length) {
		// The address is null when the network has no session (or its session no host); it is sent
		// as the application string of the range request.
		String networkAddress = Services.getNetwork().getSession() != null ? Services.getNetwork().getSession().getHost() : null;
		// The answer is the raw bytes of the requested range, read by CargoValueCallback.
		packLoader.requestPackRange(callback, key, version, offset, length, networkAddress);
	}

	public void requestSheetInfo(Callback callback, PackEntry key) {
		dataLoader.listFiles(callback, key);
	}

	public void requestExists(Callback callback, PackEntry key) {
		// ExistsListener turns the directory count into a Boolean.
		dataLoader.listDirectories(new ExistsListener(this, callback), key);
	}

	public void loadUnitFlag(Callback callback, Status user, boolean reload) {
		// Runs in two steps: the rating history for the status yields keys, then RangeListener
		// hands them to sheetLoader.putObjectsFlagged.
		loadUnit(new RangeListener(this, callback, reload), user);
	}

	/** Same as getIdentity: the member whose permissions the pack counts are loaded for (null when no one is logged in). */
	public Member getDataLoader() {
		return getIdentity();
	}

	/** The permissions of the given member, as loadCached; null permissions when no one is logged in. */
	public void loadEach(Callback callback, Member member) {
		if (member == null) {
			// The caller receives null instead of an error when no member is given.
			callback.onSuccess(null);
		} else {
			loadCached(callback, member);
		}
	}

	public void requestUnitLength(Callback callback, Status user) {
		// Same rating history lookup as loadUnitFlag, reduced to the number of keys by
		// LengthListener.
		loadUnit(new LengthListener(this, callback), user);
	}

}
