/*
 * Declares the client-to-server requests of a session that also carries authentication; only
 * requestStatus yields a value, through a Callback, while the others report completion or failure
 * through a Listener.
 */
package com.elvovex.lib.net.rpc;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.award.Kind;
import com.elvovex.lib.award.Token;
import com.elvovex.lib.xio.xo.Session;

/**
 * The remote service at the other communication channel end.
 */
public interface RemoteService extends Session, Authentication {

	// client -> server
	
	public void requestStatus(Callback callback, Kind kind);

	public void register(Listener listener, Asset asset);

	public void unregister(Listener listener, Asset asset);

	public void requestData(Listener listener, Member user, Token token, long size);
	
}
