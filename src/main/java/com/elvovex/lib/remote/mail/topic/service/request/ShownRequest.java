/*
 * Client for the remote "shown" query. create obtains an Animation from a ServiceQuery under that
 * label, and send encodes an order whose reply ShownRequestCallback decodes. Items are read with
 * ShownInfo.codec and keys use TopicKey.codec. Unlike EntryRequest, no payloadSerializer is
 * overridden here. The interface's send delegates to the longer overload with accounting set to
 * false.
 */
package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.ShownInfo;
import com.elvovex.lib.b.e.topic.TopicKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public final class ShownRequest extends AbstractRemoteBlockStore implements ShownService {

	public ShownRequest(Animation animation, SecretKey secretKey, Authentication authentication) {
		super(animation, secretKey, authentication);
	}

	/**
	 * Passes the caller's name together with the fixed label "shown" to query.request and wraps
	 * the returned Animation with the given key and authentication.
	 */
	public static ShownRequest create(ServiceQuery query, String name, SecretKey secretKey, Authentication authentication) {
		return new ShownRequest(query.request(name, "shown"), secretKey, authentication);
	}

	/**
	 * The ObjectSerializer for the info object type in the store/command/query.
	 */
	@Override
	protected ObjectSerializer itemSerializer() {
		return ShownInfo.codec;
	}

	/**
	 * The ObjectSerializer for the key object type in the store/command/query.
	 */
	@Override
	protected ObjectSerializer keySerializer() {
		return TopicKey.codec;
	}

	@Override
	public void send(Callback callback, long limitFrom, long limitTo, Member member, Member other, AccountId accountId, Boolean active) {
		send(callback, limitFrom, limitTo, member, other, accountId, active, false);
	}

	/**
	 * Encodes the order and registers the reply callback. A TaskException raised while building or
	 * sending the order is routed to callback.onError, the same path a failed reply takes.
	 */
	public void send(Callback callback, long limitFrom, long limitTo, Member member, Member other, AccountId accountId, Boolean active, boolean accounting) {
		try {
			// send request
			OrderWriter writer = newRequest();
			// The leading byte 14 tags the order. The fields after it — limits, member, other,
			// accountId, active, accounting — must be read by the receiver in this same sequence.
			writer.writeByte((byte) 14);
			writer.writeLong(limitFrom);
			writer.writeLong(limitTo);
			// member and other are each written in nullable form, so either may be null
			// independently.
			Member.serializer.writeNullable(writer, member);
			Member.serializer.writeNullable(writer, other);
			AccountId.codec.writeNullable(writer, accountId);
			// active is a boxed Boolean, so null is a third allowed value besides true and false.
			// The accounting flag after it is a primitive and has no null state.
			writer.writeBoxedBoolean(active);
			writer.writeBoolean(accounting);

			// wait for the callback from the animation...
			writer.write(new ShownRequestCallback(this, callback, accounting));
		} catch (TaskException ex) {
			// error when sending the order
			callback.onError(ex);
		}
	}
	
}
