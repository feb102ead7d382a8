/*
 * Makes an AsyncBase usable as an Authentication by forwarding every credential, identity and
 * session query to it, so a subclass gets those answers from the shared base without holding its
 * own handler.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyList;

public abstract class AsyncWrapper implements Authentication {

	private AsyncBase base;
	
	protected AsyncWrapper(AsyncBase base) {
		super();
		this.base = base;
	}
	
	public AsyncBase getBase() {
		return base;
	}
	
	@Override
	public final boolean hasCredential() {
		return getBase().hasCredential();
	}

	@Override
	public final Credential getCredential() {
		return getBase().getCredential();
	}

	@Override
	public final Member getIdentity() {
		return getBase().getIdentity();
	}

    @Override
    public final boolean hasSession() {
        return getBase().hasSession();
    }

    @Override
    public final Store getSession() {
        return getBase().getSession();
    }

	/**
	 * Hands the keys to the base's fetchEach, whose chain later gives loader one Pair of user
	 * record and permissions for each key, in key order.
	 */
	public void dispatch(Callback loader, KeyList members) {
		base.fetchEach(loader, members);
	}
	
}
