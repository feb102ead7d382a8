package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.node.link.LinkImpl;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * A link to a mail folder, identified by its suid.
 * 
 * Availability: fully thread-safe
 * 
 */
public final class MailFolder extends LinkImpl {
	
	/**
	 * Serializer that stores only the suid of the link.
	 */
	public static final ObjectSerializer SERIALIZER = new MailFolderSerializer();
	
	/**
	 * Builds a folder link with a null suid.
	 */
	public MailFolder() {
		this(null);
	}

	public MailFolder(Suid suid) {
		super(suid);
	}
}
