/*
 * Declares subscribing to and unsubscribing from a message stream between two members, on a
 * Session that is also an Authentication.
 */
package com.elvovex.lib.net.subscribe;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.xio.xo.Session;

/**
 * Message subscription service API.
 */
public interface Messenger extends Session, Authentication {
	
	/**
	 * Results arrive through the Listener's onDone or onError.
	 */
	public void subscribe(Listener callback, Member targetFrom, Member targetTo, boolean firehose);
	
	public void unsubscribe(Listener callback, Member targetFrom, Member targetTo);
	
}
