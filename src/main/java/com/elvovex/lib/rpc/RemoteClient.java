/*
 * Implements RemoteApi on top of AbstractClient: each method opens a sync request, writes a
 * one-byte command id followed by its arguments in a fixed order, and then writes a reply handler
 * that decodes the answer and forwards it to the caller's Callback or Listener. The handler fixes
 * the result type: a boolean for sendMessage, an AudienceId for link, an AccountId for postMessage
 * and replyMessage, and completion only for the three Listener methods. A TaskException raised
 * while the request is built is caught and passed to the handler's onError, so none of these
 * methods throws it to the caller.
 */
package com.elvovex.lib.rpc;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.xio.xo.AbstractClient;

/** Client side of the remote API: writes each request and handles the reply asynchronously. */
public final class RemoteClient extends AbstractClient implements RemoteApi {

	/** Creates a new api client instance. */
	public RemoteClient(Animation animation, SecretKey key, Authentication auth) {
		// All three arguments go to the AbstractClient constructor unchanged.
		super(animation, key, auth);
	}
	
	/** Create a client from a service query. */
	public static RemoteClient create(ServiceQuery query, String location, SecretKey key, Authentication auth) {
		// The Animation given to the constructor is the one that query.request returns for the
		// location.
		return new RemoteClient(query.request(location), key, auth);
	}

	@Override
	public void sendMessage(final Callback callback, AudienceId audienceId, Member recipient) {
		try {
			// create write request
			OrderWriter orders = this.createSyncRequest();
			orders.writeByte((byte)4); // command id
			AudienceId.codec.write(orders, audienceId);
			Member.serializer.write(orders, recipient);
			
		    // schedule on read:
		    orders.write(new BooleanReplyHandler(this, callback));
		    
		} catch (TaskException exception) {
			// Encoding failures never escape the method; the caller learns of them only through
			// onError.
			callback.onError(exception);
		}
	}
	
	@Override
	public void link(final Callback callback, Member member1, Member member2) {
		try {
			// create write request
			OrderWriter orders = this.createSyncRequest();
			orders.writeByte((byte)10); // command id
			Member.serializer.write(orders, member1);
			Member.serializer.write(orders, member2);
			
		    // schedule on read:
		    orders.write(new ObjectReplyHandler(this, callback));
		    
		} catch (TaskException exception) {
			callback.onError(exception);
		}
	}

	@Override
	public void postMessage(final Callback callback, AudienceId audienceId, Member signature, Member recipient, String text, Pict avatar, Pict image) {
		try {
			// create write request
			OrderWriter orders = this.createSyncRequest();
			orders.writeByte((byte)29); // command id
			AudienceId.codec.write(orders, audienceId);
			Member.serializer.write(orders, signature);
			Member.serializer.write(orders, recipient);
			// The text sits between the members and the two images; postMessage and replyMessage
			// write exactly this layout.
			orders.writeString(text);
			Pict.CODEC.write(orders, avatar);
			Pict.CODEC.write(orders, image);
			
		    // schedule on read:
		    orders.write(new EntryReplyHandler(this, callback));
		    
		} catch (TaskException exception) {
			callback.onError(exception);
		}
	}
	
	@Override
	public void replyMessage(final Callback callback, AudienceId audienceId, Member signature, Member recipient, String text, Pict avatar, Pict image) {
		try {
			// create write request
			OrderWriter orders = this.createSyncRequest();
			// Only this byte and the reply handler set this request apart from postMessage.
			orders.writeByte((byte)20); // command id
			AudienceId.codec.write(orders, audienceId);
			Member.serializer.write(orders, signature);
			Member.serializer.write(orders, recipient);
			orders.writeString(text);
			Pict.CODEC.write(orders, avatar);
			Pict.CODEC.write(orders, image);
			
		    // schedule on read:
		    orders.write(new EntryListReplyHandler(this, callback));
		    
		} catch (TaskException exception) {
			callback.onError(exception);
		}
	}
	
	@Override
	public void requestItem(final Listener listener, AccountId requestor) {
		try {
			// create write request
			OrderWriter orders = this.createSyncRequest();
			orders.writeByte((byte)24); // command id
			AccountId.codec.write(orders, requestor);
			
		    // schedule on read:
		    orders.write(new StatusReplyHandler(this, listener));
		    
		} catch (TaskException exception) {
			listener.onError(exception);
		}
	}
	
	@Override
	public void setFlag(final Listener listener, AudienceId audienceId, Member recipient, boolean flag) {
		try {
			// create write request
			OrderWriter orders = this.createSyncRequest();
			orders.writeByte((byte)31); // command id
			AudienceId.codec.write(orders, audienceId);
			Member.serializer.write(orders, recipient);
			orders.writeBoolean(flag);
			
		    // schedule on read:
		    orders.write(new ResetReplyHandler(this, listener));
		    
		} catch (TaskException exception) {
			listener.onError(exception);
		}
	}
	
	@Override
	public void updateItem(final Listener listener, AudienceId audienceId, Member signature, Member recipient, AccountId server, long itemId) {
		try {
			// create write request
			OrderWriter orders = this.createSyncRequest();
			orders.writeByte((byte)32); // command id
			AudienceId.codec.write(orders, audienceId);
			Member.serializer.write(orders, signature);
			Member.serializer.write(orders, recipient);
			AccountId.codec.write(orders, server);
			// The item id is written as a full long after the server AccountId, and
			// ModifyReplyHandler then reports only completion or an error.
			orders.writeLong(itemId);
			
		    // schedule on read:
		    orders.write(new ModifyReplyHandler(this, listener));
		    
		} catch (TaskException exception) {
			listener.onError(exception);
		}
	}
}
