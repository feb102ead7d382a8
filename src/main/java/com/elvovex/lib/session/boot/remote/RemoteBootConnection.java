/*
 * Sends boot commands over an AbstractClient built from a server list. connect writes command id 1
 * and the argument string into a sync request, then hands the request off with a
 * RemoteBootCallback that reports the reply to the Listener; a TaskException while building it
 * goes to the Listener instead.
 */
package com.elvovex.lib.session.boot.remote;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.xio.xo.AbstractClient;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.a.task.TaskException;

/**
 * Implements the client connection to the remote boot server.
 */
public final class RemoteBootConnection extends AbstractClient implements RemoteBootTarget {

	/**
	 * Creates a connection to the given servers.
	 */
	public static RemoteBootConnection create(ServerList servers, String cache) {
		return new RemoteBootConnection(createAnimation(servers, cache));
	}
		
	public RemoteBootConnection(Animation target) {
		// Passes no secret key or authentication.
		super(target, null, null);
	}

	@Override
	public void connect(Listener listener, String arg) {
		try {
			OrderWriter writer = createSyncRequest();
			writer.writeByte((byte) 1); // command id
			writer.writeString(arg);
			writer.write(new RemoteBootCallback(this, listener));
		} catch (TaskException e) {
			listener.onError(e);
		}
	}

}
