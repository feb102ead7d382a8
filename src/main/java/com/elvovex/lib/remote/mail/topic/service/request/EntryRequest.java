/*
 * Client for the remote entry query. create obtains an Animation from a ServiceQuery under the
 * fixed label "entry", and send encodes a query order whose reply EntryRequestCallback decodes.
 * Reply items are read with TopicInfo.codec, keys use AccountId.codec, and EntryData is declared
 * as the command payload format. The interface's send delegates to the longer overload with
 * accounting set to false.
 */
package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.b.e.topic.TopicInfo;
import com.elvovex.lib.remote.mail.topic.EntryInfo;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public final class EntryRequest extends AbstractRemoteBlockStore implements EntryService {

	public EntryRequest(Animation animation, SecretKey secretKey, Authentication authentication) {
		super(animation, secretKey, authentication);
	}

	/**
	 * Passes the caller's name together with the fixed label "entry" to query.request, and wraps
	 * the returned Animation with the given key and authentication.
	 */
	public static EntryRequest create(ServiceQuery query, String name, SecretKey secretKey, Authentication authentication) {
		return new EntryRequest(query.request(name, "entry"), secretKey, authentication);
	}

	/**
	 * The ObjectSerializer for the info object type in the store/command/query.
	 */
	@Override
	protected ObjectSerializer itemSerializer() {
		return TopicInfo.codec;
	}

	/**
	 * The ObjectSerializer for the key object type in the store/command/query.
	 */
	@Override
	protected ObjectSerializer keySerializer() {
		return AccountId.codec;
	}

	/**
	 * The ObjectSerializer for the command/query argument.
	 */
	@Override
	protected ObjectSerializer payloadSerializer() {
		return EntryData.serializer;
	}

	@Override
	public void send(Callback callback, long limitFrom, long limitTo, AudienceId range, AccountId accountId) {
		send(callback, limitFrom, limitTo, range, accountId, false);
	}

	/**
	 * Writes the order fields, then hands the writer a callback that will decode the reply. A
	 * TaskException raised while building or sending the order goes to callback.onError, so a send
	 * failure reaches the caller through the same callback as a failed reply.
	 */
	public void send(Callback callback, long limitFrom, long limitTo, AudienceId range, AccountId accountId, boolean accounting) {
		try {
			// send request
			OrderWriter writer = newRequest();
			// The leading byte 21 tags the order. The fields after it follow a fixed sequence —
			// limitFrom, limitTo, range, accountId, accounting — that the receiver must read in
			// the same order.
			writer.writeByte((byte) 21);
			writer.writeLong(limitFrom);
			writer.writeLong(limitTo);
			// range and accountId use the nullable form, so either may be null.
			AudienceId.codec.writeNullable(writer, range);
			AccountId.codec.writeNullable(writer, accountId);
			// The same accounting value is also stored in EntryRequestCallback and passed on to
			// completeList when the reply arrives.
			writer.writeBoolean(accounting);

			// wait for the callback from the animation...
			writer.write(new EntryRequestCallback(this, callback, accounting));
		} catch (TaskException ex) {
			// error when sending the order
			callback.onError(ex);
		}
	}
	
}
