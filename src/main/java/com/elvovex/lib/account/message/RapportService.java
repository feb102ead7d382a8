/*
 * Remote store client for rapport messages. It gets its channel from the service query under the
 * given name and the "rapport" label, and declares MailSettings and MailFolder as its item and key
 * formats. Each send builds a request, writes a command byte and the fields in a fixed order, and
 * attaches a RapportCallback that decodes the reply for the caller's callback.
 */
package com.elvovex.lib.account.message;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.MailFolder;
import com.elvovex.lib.account.access.MailSettings;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public class RapportService extends AbstractRemoteBlockStore implements IdentityService {

	public RapportService(Animation animation, SecretKey pairing, Authentication auth) {
		super(animation, pairing, auth);
	}
	
	public static RapportService create(ServiceQuery services, String name, SecretKey pairing, Authentication auth) {
		Animation animation = services.request(name, "rapport");
		return new RapportService(animation, pairing, auth);
	}

	@Override
	protected ObjectSerializer itemSerializer() {
		// These are the items RapportCallback reads from a reply and then casts to Keyed.
		return MailSettings.SERIALIZER;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return MailFolder.SERIALIZER;
	}

	@Override
	public void sendIdentity(Callback callback, long fromId, long toId, String subject, String message) {
	    // Delegates with no user type; the six-argument overload then adds notifyList false.
	    sendRapport(callback, fromId, toId, subject, message, null);
	}

	public void sendRapport(Callback callback, long fromId, long toId, String subject, String message, UserType userType) {
		sendRapport(callback, fromId, toId, subject, message, userType, false);
	}
	
	/**
	 * The write order is the request layout: command, sender id, recipient id, subject, message,
	 * nullable user type, then the notify flag. The notify flag also travels in the callback. Any
	 * TaskException raised while building or sending goes to the callback rather than the caller.
	 */
	public void sendRapport(Callback callback, long fromId, long toId, String subject, String message, UserType userType, boolean notifyList) {
		try {
			if (false) throw new TaskException("");
			OrderWriter writer = this.newRequest();
			
			// get command and write
			byte command = 0x10; // send request  
			writer.writeByte(command);
			
			writer.writeLong(fromId);
			writer.writeLong(toId); 
	        writer.writeString(subject);
	        writer.writeString(message);
	        UserType.serializer.writeNullable(writer, userType);
	        writer.writeBoolean(notifyList);
	        writer.write(new RapportCallback(this, callback, notifyList));
			
		} catch (TaskException e) {
			callback.onError(e);
		}
	}
}
