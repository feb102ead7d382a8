/*
 * Client for the remote "state" service, which offers three queries. Each sender writes its own
 * leading tag byte and fields, then registers its own reply callback class: sendState uses
 * StateRequestCallback, sendList uses StateListCallback and sendFlags uses StateFlagsCallback. All
 * three callbacks decode items with Discussion.SERIALIZER through this owner. Each interface
 * method delegates to an overload with accounting set to false.
 */
package com.elvovex.lib.remote.mail.topic.service.request;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.b.e.topic.Discussion;
import com.elvovex.lib.b.e.topic.DiscussionKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public final class StateRequest extends AbstractRemoteBlockStore implements StateService {

	public StateRequest(Animation animation, SecretKey secretKey, Authentication authentication) {
		super(animation, secretKey, authentication);
	}

	/**
	 * Passes the caller's name together with the fixed label "state" to query.request and wraps
	 * the returned Animation.
	 */
	public static StateRequest create(ServiceQuery query, String name, SecretKey secretKey, Authentication authentication) {
		return new StateRequest(query.request(name, "state"), secretKey, authentication);
	}

	/**
	 * The ObjectSerializer for the info object type in the store/command/query.
	 */
	@Override
	protected ObjectSerializer itemSerializer() {
		return Discussion.SERIALIZER;
	}

	/**
	 * The ObjectSerializer for the key object type in the store/command/query.
	 */
	@Override
	protected ObjectSerializer keySerializer() {
		return DiscussionKey.SERIALIZER;
	}

    @Override
    public void sendState(Callback callback, long limitFrom, long limitTo, AudienceId memberId) {
        sendState(callback, limitFrom, limitTo, memberId, false);
    }

    /**
     * Sends tag 11 with the limits, an optional audience id and the accounting flag. A
     * TaskException while building or sending the order goes to callback.onError.
     */
    public void sendState(Callback callback, long limitFrom, long limitTo, AudienceId memberId, boolean accounting) {
        try {
            // send request
            OrderWriter writer = newRequest();
            // The tag byte selects which of the three query layouts follows. Here it is 11, while
            // sendList uses 12 and sendFlags uses 14, so the tags must stay distinct.
            writer.writeByte((byte) 11);
            writer.writeLong(limitFrom);
            writer.writeLong(limitTo);
            // memberId is written in nullable form and may be null.
            AudienceId.codec.writeNullable(writer, memberId);
            writer.writeBoolean(accounting);

            // wait for the callback from the animation...
            writer.write(new StateRequestCallback(this, callback, accounting));
        } catch (TaskException ex) {
            // error when sending the order
            callback.onError(ex);
        }
    }

    @Override
    public void sendList(Callback callback, long limitFrom, long limitTo, KeyList keyList) {
        sendList(callback, limitFrom, limitTo, keyList, false);
    }

    /**
     * Sends tag 12 with the limits, then a length-prefixed list of ids, then the accounting flag.
     * keyList must not be null, since size() is called on it directly.
     */
    public void sendList(Callback callback, long limitFrom, long limitTo, KeyList keyList, boolean accounting) {
        try {
            // send request
            OrderWriter writer = newRequest();
            writer.writeByte((byte) 12);
            writer.writeLong(limitFrom);
            writer.writeLong(limitTo);
            // The count is written before the elements so the receiver knows how many ids to read.
            // For example, a list of 2 ids writes 2, then two nullable AudienceId values.
            writer.writeLong(keyList.size());
            // The loop calls size() again on every pass, so the list must not change while it is
            // being written, or the written count and the elements will disagree.
            for (long i = 0; i < keyList.size(); i++) {
                // Each element is written with AudienceId.codec, not with this class's
                // keySerializer, so the list must hold AudienceId values.
                AudienceId.codec.writeNullable(writer, keyList.get(i));
            }
            writer.writeBoolean(accounting);

            // wait for the callback from the animation...
            writer.write(new StateListCallback(this, callback, accounting));
        } catch (TaskException ex) {
            // error when sending the order
            callback.onError(ex);
        }
    }

    @Override
    public void sendFlags(Callback callback, long limitFrom, long limitTo, Member member, AccountId accountId) {
        sendFlags(callback, limitFrom, limitTo, member, accountId, false);
    }

    /**
     * Sends tag 14 with the limits, an optional member, an optional account id and the accounting
     * flag. A TaskException while building or sending the order goes to callback.onError.
     */
    public void sendFlags(Callback callback, long limitFrom, long limitTo, Member member, AccountId accountId, boolean accounting) {
        try {
            // send request
            OrderWriter writer = newRequest();
            writer.writeByte((byte) 14);
            writer.writeLong(limitFrom);
            writer.writeLong(limitTo);
            // Both member and accountId use the nullable form, so either may be null.
            Member.serializer.writeNullable(writer, member);
            AccountId.codec.writeNullable(writer, accountId);
            writer.writeBoolean(accounting);

            // wait for the callback from the animation...
            writer.write(new StateFlagsCallback(this, callback, accounting));
        } catch (TaskException ex) {
            // error when sending the order
            callback.onError(ex);
        }
    }
}
