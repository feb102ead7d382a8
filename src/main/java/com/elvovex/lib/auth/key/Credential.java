package com.elvovex.lib.auth.key;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.account.access.Member;

/**
 * What the server hands out on login: the member logged in and the token that proves it. Requests
 * carry it sealed in a Grant.
 */
public final class Credential {

	public static final ObjectSerializer<Credential> serializer = new CredentialSerializer();

	final Member identity;
	final String token;

	Credential(Member identity, String token) {
		this.identity = identity;
		this.token = token;
	}

	Member getIdentity() {
		return identity;
	}

	@Override
	public int hashCode() {
		return (identity == null ? 0 : identity.hashCode()) * 31 + (token == null ? 0 : token.hashCode());
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Credential)) return false;
		Credential credential = (Credential) other;
		return (identity == null ? credential.identity == null : identity.equals(credential.identity))
				&& (token == null ? credential.token == null : token.equals(credential.token));
	}

}
