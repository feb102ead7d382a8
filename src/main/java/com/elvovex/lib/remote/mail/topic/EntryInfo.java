package com.elvovex.lib.remote.mail.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.e.topic.AccountId;
import com.elvovex.lib.b.e.topic.AudienceId;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;

/**
 * EntryInfo is one entry of the "entry" service: the account of a topic entry, the topic it
 * belongs to and the member who owns it.
 */
public final class EntryInfo implements Keyed {

	/**
	 * Shared codec; the wire order is account, topic, owner.
	 */
	public static final ObjectSerializer codec = new EntryInfoCodec();

	@Override
	public Key getKey() {
		// Keyed by the account id, the key type of the entry service.
		return getAccount();
	}

	AccountId account;
	AudienceId topic;
	Member owner;

	public EntryInfo(AccountId account) {
		this.account = account;
	}

	public AccountId getAccount() {
		return account;
	}

}
