package com.elvovex.lib.remote.call;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.session.data.FileKey;
import com.elvovex.lib.xio.xo.Session;

/**
 * The remote call interface to execute a remote call on the server.
 */
public interface RemoteCall extends Session, Authentication {

	/**
	 * Sends the file key and member to the server; the outcome arrives only through the callback,
	 * as done or as an error.
	 */
	void execute(Listener callback, FileKey key, Member member);
	
}
