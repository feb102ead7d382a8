/*
 * Client for the messaging service built on AbstractClient. create asks the service for an
 * Animation by version only, with no service name. subscribe and unsubscribe each write a sync
 * request holding an opcode and both members, and subscribe adds the firehose flag. Each passes a
 * callback that turns the server's flag or error into a Listener call. Encoding failures go to the
 * same Listener.
 */
package com.elvovex.lib.net.subscribe;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.xio.xo.AbstractClient;

/**
 * Messaging service implementation.
 */
public final class MessengerImpl extends AbstractClient implements Messenger {
    
	public MessengerImpl(Animation animator, SecretKey secretKey, Authentication identity) {
		super(animator, secretKey, identity);
	}
	
	public static MessengerImpl create(ServiceQuery service, String serviceVersion, 
			SecretKey secretKey, Authentication identity) {
		//get animator
		Animation animator = service.request(serviceVersion);
		
		//set up client
		return new MessengerImpl(animator, secretKey, identity);
	}
	
	@Override
	public void subscribe(Listener callback, Member targetFrom, Member targetTo, boolean firehose) {
		try {
			//create request
			OrderWriter writer = createSyncRequest();
			writer.writeByte((byte) 12);
			
			//add subscribed message details
			Member.serializer.writeNullable(writer, targetFrom);
			Member.serializer.writeNullable(writer, targetTo);
			writer.writeBoolean(firehose);

			//execute query
			writer.write(new SubscribeCallback(this, callback));

		} catch (TaskException e) {
			// Failures while building or sending are reported to the Listener rather than thrown.
			callback.onError(e);
		}
	}

	@Override
	public void unsubscribe(Listener callback, Member targetFrom, Member targetTo) {
		try {
			//create request
			OrderWriter writer = createSyncRequest();
			// A different opcode from subscribe, and no firehose flag follows the two members.
			writer.writeByte((byte) 14);

			//add subscribed message details
			Member.serializer.writeNullable(writer, targetFrom);
			Member.serializer.writeNullable(writer, targetTo);

			//execute query
			writer.write(new UnsubscribeCallback(this, callback));
			
		} catch (TaskException e) {
			// Failures while building or sending are reported to the Listener rather than thrown.
			callback.onError(e);
		}
	}

}
