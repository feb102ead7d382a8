/*
 * Record keyed by a MemberPair, with two time fields, data and extra, that the constructor leaves
 * null.
 */
package com.elvovex.lib.account.access;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;

@SuppressWarnings("serial")
public final class AccountLink implements Keyed {

	public static final ObjectSerializer SERIALIZER = new PairSerializer();

	public Key getKey() {
		return getInfo();
	}

	MemberPair info;
	Time data;
	Time extra;
	
	public AccountLink(MemberPair info) {
		this.info = info;
	}

	public MemberPair getInfo() {
		return info;
	}

}
