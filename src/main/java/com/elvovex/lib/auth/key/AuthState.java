package com.elvovex.lib.auth.key;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.config.Store;

/**
 * The authentication that a login binds; one is shared by all clients of a service so that a login
 * through one applies to all.
 */
public final class AuthState implements Authentication {

	private Credential credential;
	private Store session;

	/**
	 * Binds the credential returned by the server. The store is only set when given; a null
	 * credential (none returned) unbinds everything.
	 */
	public synchronized void bindIdentity(Credential credential, Store session) {
		this.credential = credential;
		if (credential == null) {
			this.session = null;
		} else if (session != null) {
			this.session = session;
		}
	}

	public synchronized void clear() {
		credential = null;
		session = null;
	}

	@Override
	public synchronized boolean hasCredential() {
		return credential != null;
	}

	@Override
	public synchronized Credential getCredential() {
		return credential;
	}

	@Override
	public synchronized Member getIdentity() {
		return credential != null ? credential.getIdentity() : null;
	}

	@Override
	public synchronized boolean hasSession() {
		return session != null;
	}

	@Override
	public synchronized Store getSession() {
		return session;
	}

}
