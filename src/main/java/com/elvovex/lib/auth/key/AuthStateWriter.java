package com.elvovex.lib.auth.key;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyList;

/**
 * A service client that sends requests under an authentication and asks the service for the
 * permissions of members.
 */
public interface AuthStateWriter extends Authentication {

	/**
	 * Loads the Permissions of the member on this service, passed to the callback.
	 */
	public void bindIdentity(Callback callback, Member member);

	/**
	 * Loads the Permissions of each member (key) as an array in key order, passed to the callback.
	 */
	public void bindKey(Callback callback, KeyList members);

}
