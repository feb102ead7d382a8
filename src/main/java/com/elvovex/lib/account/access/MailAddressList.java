/*
 * A KeyedList that MailAddressListSerializer fills with MailAddress entries; the capacity goes
 * straight to the superclass.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class MailAddressList extends KeyedList {
	
	public static final ObjectSerializer SERIALIZER = new MailAddressListSerializer();

	public MailAddressList(long capacity) {
		super(capacity);
	}

}
