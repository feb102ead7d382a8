/*
 * Client for the invitation service built on AbstractRemoteBlockStore, which supplies newRequest,
 * wrapLoader and completeList. create looks up an Animation under the name "request" and wraps it.
 * request encodes one block request and hands a RequestCallback to the writer. That callback
 * decodes the reply with the Invitation serializer declared here. Encoding failures are reported
 * through the same callback.
 */
package com.elvovex.lib.net.connect;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.relation.Invitation;
import com.elvovex.lib.relation.UserLink;
import com.elvovex.lib.time.Time;

/**
 * Request service implementation.
 */
public final class RequesterImpl extends AbstractRemoteBlockStore implements Requester {
    
	public RequesterImpl(Animation animator, SecretKey secretKey, Authentication identity) {
		super(animator, secretKey, identity);
	}
	
	/**
	 * The given service version and the fixed name "request" select the Animation that every
	 * request of this store goes through.
	 */
	public static RequesterImpl create(ServiceQuery service, String serviceVersion,
			SecretKey secretKey, Authentication identity) {
		//get animator
		Animation animator = service.request(serviceVersion, "request");
		
		//set up client
		return new RequesterImpl(animator, secretKey, identity);
	}

	@Override
	protected ObjectSerializer itemSerializer() {
		// Read by RequestCallback to decode each item of a reply block.
		return Invitation.serializer;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		// Key serializer used by the inherited block store logic, paired with Invitation items.
		return UserLink.serializer;
	}
	
	@Override
	public void request(Callback callback, long start, long count, Member timeStamp, Time continueAfterVersions, boolean keepOpen) {
		// Any TaskException while building or sending the request goes to callback.onError instead
		// of propagating.
		try {
			//create request
			OrderWriter writer = newRequest();
			// Same opcode value as ConnectorImpl, but sent over the Animation obtained for
			// "request"; the fields after it follow a fixed order.
			writer.writeByte((byte) 11);
			
			//add parameters
			writer.writeLong(start);
			writer.writeLong(count);
			Member.serializer.writeNullable(writer, timeStamp);
			Time.serializer.writeNullable(writer, continueAfterVersions);
			// keepOpen is written into the request and also handed to the callback for
			// completeList.
			writer.writeBoolean(keepOpen);

			//execute query
			RequestCallback orderCallback = new RequestCallback(this, callback, keepOpen);
			writer.write(orderCallback);

		} catch (TaskException e) {
			callback.onError(e);
		}
	}

}
