/*
 * Builds a client session that forwards request routes to a remote meta service. fromSource looks
 * up the service under META_TAG, and create builds a RemoteMetaConnection for the "meta" service
 * with the query's encryption key and the manager as authentication. connectTo parses a path into
 * a Request and then dispatches it through that connection, and the Callback receives the result.
 */
package com.elvovex.lib.session.boot;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.session.boot.remote.RemoteMetaConnection;
import com.elvovex.lib.session.boot.remote.RemoteMetaTarget;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.util.text.web.protocol.Request;
import com.elvovex.lib.util.text.web.protocol.Route;

public final class MetaSession extends AsyncBase {
		
	/**
	 * Discovery type that fromSource looks up to find the meta service.
	 */
	public static final ManagerType META_TAG = new ManagerType("meta");
	
	@Override
	protected Session getHandler() {
		return getRemote();
	}

	private NewsSection settings;

	private MetaSession(UserManager manager, RemoteMetaTarget remote, NewsSection settings) {
		super(manager, remote);
		this.settings = settings;
	}

	@Override
	public String getName() {
		return "meta";
	}

	public static MetaSession fromSource(UserManager manager, NetworkDiscovery source) {
		return create(manager, source.getDiscovery().find(META_TAG));
	}

	public static MetaSession create(UserManager manager, ServiceQuery query) {
		return new MetaSession(manager, RemoteMetaConnection.create(query, "meta", query.getEncryption(), manager), 
				NewsSection.create(manager, query));
	}

	public void flush() {
		// ignore
	}

	/**
	 * Returns the session's remote meta interface.
	 */
	protected RemoteMetaTarget getRemote() {
		return (RemoteMetaTarget)super.getHandler();
	}
	
	public void connectTo(Callback callback, String path) {
		// A path that fails to parse is reported through callback.onError rather than thrown, the
		// same route that remote failures take.
		try {
			Request request = Route.SERIALIZER.parse(path);
			dispatch(callback, request);
		} catch (TaskException e) {			
			callback.onError(e);
		}
	}
	
	public void dispatch(Callback callback, Request req) {
		getRemote().dispatch(callback, req);
	}
	
}
