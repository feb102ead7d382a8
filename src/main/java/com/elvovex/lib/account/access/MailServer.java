package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.LinkImpl;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A link to a mail server.
 * 
 * Availability: fully thread-safe
 *
 */
public final class MailServer extends LinkImpl {

	/**
	 * Serializer that stores only the suid of the link.
	 */
	public static final ObjectSerializer SERIALIZER = new MailServerSerializer();
	
	/**
	 * Builds a server link with a null suid.
	 */
	public MailServer() {
		this(null);
	}

	public MailServer(Suid suid) {
		super(suid);
	}
}
