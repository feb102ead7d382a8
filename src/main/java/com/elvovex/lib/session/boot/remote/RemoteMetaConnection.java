/*
 * Sends meta requests over an AbstractClient whose target comes from a ServiceQuery lookup by
 * name, secured with the given key and authentication. dispatch writes command id 1 and the
 * serialized Request into a sync request and hands it off with a RemoteMetaCallback that relays
 * the reply.
 */
package com.elvovex.lib.session.boot.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.xio.xo.AbstractClient;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.util.text.web.protocol.Request;

/**
 * Implements the client connection to the remote meta server.
 */
public final class RemoteMetaConnection extends AbstractClient implements RemoteMetaTarget {

	/**
	 * Creates a connection for the given service query.
	 */
	public static RemoteMetaConnection create(ServiceQuery query, String name, SecretKey key, Authentication user) {
		return new RemoteMetaConnection(query.request(name), key, user);
	}
		
	public RemoteMetaConnection(Animation target, SecretKey key, Authentication user) {
		super(target, key, user);
	}

	@Override
	public void dispatch(Callback callback, Request req) {
		try {
			OrderWriter writer = createSyncRequest();
			writer.writeByte((byte) 1); // command id
			Request.SERIALIZER.writeNullable(writer, req);
			writer.write(new RemoteMetaCallback(this, callback));
		} catch (TaskException e) {
			// Failures while building or sending the request go to the callback, so dispatch
			// itself throws no TaskException.
			callback.onError(e);
		}		
	}
	
}
