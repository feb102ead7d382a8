/*
 * Remote meta interface: dispatch sends a Request and delivers its outcome to the given Callback.
 */
package com.elvovex.lib.session.boot.remote;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.util.text.web.protocol.Request;

/**
 * The remote interface of the meta session.
 */
public interface RemoteMetaTarget extends Session, Authentication {

	void dispatch(Callback listener, Request req);

}
