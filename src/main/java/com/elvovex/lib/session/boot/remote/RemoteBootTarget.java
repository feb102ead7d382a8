package com.elvovex.lib.session.boot.remote;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.auth.key.Authentication;

/**
 * The remote interface of the boot session.
 */
public interface RemoteBootTarget extends Session, Authentication {

	/**
	 * Reports its outcome only through the listener's onDone or onError.
	 */
	void connect(Listener listener, String argx);

}
