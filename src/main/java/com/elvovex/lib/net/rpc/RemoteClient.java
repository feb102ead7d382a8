/*
 * Sends four requests to a remote service over one channel: each method opens a request, writes a
 * distinct leading byte, then its arguments through nullable serializers, and hands over a
 * callback object that decodes the reply. A TaskException while building a request goes to the
 * caller's onError, so failures arrive through the callback or listener, not as a thrown
 * exception.
 */
package com.elvovex.lib.net.rpc;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.award.Kind;
import com.elvovex.lib.award.Token;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.xio.xo.AbstractClient;

/**
 * Remote provided content.
 */
public final class RemoteClient extends AbstractClient implements RemoteService {

	// static
	
	/**
	 * Static convenience method to aid in creation.
	 */
	public static RemoteClient create(ServiceQuery query, String service, SecretKey channelKey, Authentication authentication) {
		// The service name is resolved to a channel through the query, and that channel goes to
		// the constructor with the key and authentication.
		return new RemoteClient(query.request(service), channelKey, authentication);
	}

	
	// object
	
	/**
	 * Creates a new remote interface.
	 * @param channel the client channel
	 * @param channelKey the channel key
 	 * @param authentication the client authentication
	 */
	public RemoteClient(Animation channel, SecretKey channelKey, Authentication authentication) {
		super(channel, channelKey, authentication);
	}

	@Override
	public void requestStatus(Callback callback, Kind kind) {
		try {
			// create client request
			OrderWriter client = createSyncRequest();
			// The byte is written before the kind, so the server reads it first; the reply is
			// decoded by StatusCallback into a token.
			client.writeByte((byte) 12);
			Kind.serializer.writeNullable(client, kind);
			client.write(new StatusCallback(this, callback));
		} catch (TaskException e) {
			callback.onError(e);
		}
	}

	@Override
	public void register(Listener listener, Asset asset) {
		try {
			// create client request
			OrderWriter client = createSyncRequest();
			client.writeByte((byte) 13);
			Asset.serializer.writeNullable(client, asset);
			// Registration replies are decoded by ReleaseCallback, which only reports done or an
			// error to the listener.
			client.write(new ReleaseCallback(this, listener));
		} catch (TaskException e) {
			listener.onError(e);
		}
	}

	@Override
	public void unregister(Listener listener, Asset asset) {
		try {
			// create client request
			OrderWriter client = createSyncRequest();
			client.writeByte((byte) 14);
			Asset.serializer.writeNullable(client, asset);
			client.write(new CancelCallback(this, listener));
		} catch (TaskException e) {
			listener.onError(e);
		}
	}

	@Override
	public void requestData(Listener listener, Member user, Token token, long size) {
		try {
			// create client request
			OrderWriter client = createSyncRequest();
			client.writeByte((byte) 21);
			Member.serializer.writeNullable(client, user);
			Token.serializer.writeNullable(client, token);
			// The size is written as a raw long after user and token; the reply goes to
			// CloseCallback, which reports done or an error.
			client.writeLong(size);
			client.write(new CloseCallback(this, listener));
		} catch (TaskException e) {
			listener.onError(e);
		}
	}
	
}
