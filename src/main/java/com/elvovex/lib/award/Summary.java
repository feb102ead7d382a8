package com.elvovex.lib.award;

import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.account.access.Member;

/**
 * A summary for an account, with a token, a total and a time range.
 * 
 */
public final class Summary implements Keyed {
	
	public static final ObjectSerializer serializer = new SummarySerializer();
	
	@Override
	public Key getKey() {
		// Keyed by account, so a single summary per account shares a key.
		return getAccount();
	}
	
	/** Data members. */
	Member party;
	Token token;
	long total;
	Time from;
	Time to;
	Account account;
	
	/**
	 * Only the account is set here; the other fields stay null or zero until the serializer fills
	 * them.
	 */
	public Summary(Account account) {
		this.account = account;
	}
	
	public Account getAccount() {
		return this.account;
	}

	public Token getToken() {
		return this.token;
	}

	public long getTotal() {
		return this.total;
	}

	public Time getTo() {
		return this.to;
	}
	
}
