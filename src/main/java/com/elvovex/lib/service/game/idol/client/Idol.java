/*
 * Client facade for the idol service that assembles its parts from one ServiceQuery. The parts are
 * a view used as the session handler, a sheet store for listings, a cargo store for saved entries,
 * and news, wall and vote helpers, the last two keyed with the idol animation serializer. Both
 * create overloads end in the ServiceQuery one; the discovery overload first finds the query
 * registered under KEY. list pages through the sheet, and save hands entries to the cargo store.
 */
package com.elvovex.lib.service.game.idol.client;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.idol.listing.Cargo;
import com.elvovex.lib.idol.listing.CargoImpl;
import com.elvovex.lib.idol.listing.Sheet;
import com.elvovex.lib.idol.listing.SheetImpl;
import com.elvovex.lib.idol.view.IdolView;
import com.elvovex.lib.idol.view.IdolViewImpl;
import com.elvovex.lib.vote.Vote;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.b.e.d.wall.WallService;
import com.elvovex.lib.feature.profile.avatar.source.AvatarSource;

/**
 * Client access to the "idol" service.
 */
public final class Idol extends AsyncBase implements AvatarSource {
	
	// static

	public static final ManagerType KEY = new ManagerType("idol");

	// instance
	
	private Sheet sheet;
	private Cargo cargo;
	private NewsSection options; 
	private WallService filter; 
	private Vote store; 
	
	/**
	 * Returns the base handler narrowed to IdolView. getState calls super.getHandler rather than
	 * this override, so the two methods do not recurse.
	 */
	@Override
	protected Session getHandler() {
		return getState();
	}
	
	private Idol(UserManager manager, IdolView view, Sheet sheet, Cargo cargo, NewsSection options, WallService filter, Vote store) {
		super(manager, view);
		this.sheet = sheet;
		this.cargo = cargo;
		this.options = options;
		this.filter = filter;
		this.store = store;
	}
	
	@Override
	public String getName() {
		return "idol";
	}
	
	public static Idol create(UserManager manager, NetworkDiscovery discovery) {
		return create(manager, discovery.getDiscovery().find(KEY));
	}
	
	public static Idol create(UserManager manager, ServiceQuery query) {
		// All three remote parts share the same id, the query's encryption key, and the manager as
		// authentication.
		IdolView view = IdolViewImpl.create(query, "idol", query.getEncryption(), manager);
		Sheet sheet = SheetImpl.create(query, "idol", query.getEncryption(), manager);
		Cargo cargo = CargoImpl.create(query, "idol", query.getEncryption(), manager);
		NewsSection options = NewsSection.create(manager, query); 
		// The fully qualified name is required because this class is also named Idol, so the
		// simple name would refer to it rather than to the animation type.
		WallService filter = WallService.create(manager, query, "idol", com.elvovex.lib.idol.animation.Idol.serializer); 
		Vote store = Vote.create(manager, query, "idol", com.elvovex.lib.idol.animation.Idol.serializer); 
		return new Idol(manager, view, sheet, cargo, options, filter, store);
	}
	
	public void flush() {
	}

	protected IdolView getState() {
		return (IdolView) super.getHandler();
	}
	
	public void list(Callback callback, long index, long limit, boolean refresh) {
		sheet.getRangeFlagged(callback, index, limit, refresh);
	}
	
	/**
	 * The avatar list as an AvatarSource: the same paging with int bounds.
	 */
	@Override
	public void list(Callback callback, int offset, int count, boolean refresh) {
		// Widening int to long never loses range, so offset and count reach the sheet unchanged,
		// including negative values.
		list(callback, (long) offset, (long) count, refresh);
	}

	/**
	 * Sends the entry to the cargo store, keyed with the idol serializer.
	 */
	public void save(Callback callback, com.elvovex.lib.idol.animation.Idol folder) {
		cargo.queryEntry(callback, folder);
	}
	
}
