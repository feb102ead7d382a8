package com.elvovex.lib.auth.key;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.config.Store;

/**
 * Who the client is logged in as: the credential from the server, the member it names and the
 * store (marketplace) session it was obtained through.
 */
public interface Authentication {

	public boolean hasCredential();

	/** The current credential or null if not logged in. */
	public Credential getCredential();

	/** The member logged in or null. */
	public Member getIdentity();

	public boolean hasSession();

	/** The store the login went through or null. */
	public Store getSession();

}
