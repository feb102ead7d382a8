/*
 * Client for the connection service built on AbstractRemoteBlockStore, which supplies newRequest,
 * wrapLoader and completeList. create looks up an Animation under the name "connect" and wraps it.
 * connect encodes one block request and hands a ConnectCallback to the writer. That callback
 * decodes the reply with the Relation serializer declared here. Encoding failures are reported
 * through the same callback instead of being thrown.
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
import com.elvovex.lib.relation.Relation;
import com.elvovex.lib.relation.UserPair;
import com.elvovex.lib.time.Time;

/**
 * Connection service implementation.
 */
public final class ConnectorImpl extends AbstractRemoteBlockStore implements Connector {
    
	public ConnectorImpl(Animation animator, SecretKey secretKey, Authentication identity) {
		super(animator, secretKey, identity);
	}
	
	/**
	 * The given service version and the fixed name "connect" select the Animation that every
	 * request of this store goes through.
	 */
	public static ConnectorImpl create(ServiceQuery service, String serviceVersion, 
			SecretKey secretKey, Authentication identity) {
		//get animator
		Animation animator = service.request(serviceVersion, "connect");
		
		//set up client
		return new ConnectorImpl(animator, secretKey, identity);
	}

	@Override
	protected ObjectSerializer itemSerializer() {
		// Read by ConnectCallback to decode each item of a reply block.
		return Relation.serializer;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		// Key serializer used by the inherited block store logic, paired with Relation items.
		return UserPair.serializer;
	}

	@Override
	public void connect(Callback callback, long start, long count, Member timeStamp, Time continueAfterVersions, 
			Boolean accepted, boolean download) {
		// Any TaskException while building or sending the request goes to callback.onError, so
		// callers get every failure through one path.
		try {
			//create request
			OrderWriter writer = newRequest();
			// Opcode byte written first; the parameters after it follow a fixed order that the
			// encoded request depends on.
			writer.writeByte((byte) 11);
			
			//add parameters
			writer.writeLong(start);
			writer.writeLong(count);
			Member.serializer.writeNullable(writer, timeStamp);
			Time.serializer.writeNullable(writer, continueAfterVersions);
			// Boxed, unlike download, so accepted may be null.
			writer.writeBoxedBoolean(accepted);
			writer.writeBoolean(download);

			//execute query
			ConnectCallback orderCallback = new ConnectCallback(this, callback, download);
			writer.write(orderCallback);
			
		} catch (TaskException e) {
			callback.onError(e);
		}
	}

}
