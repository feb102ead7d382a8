/*
 * Sends a remote call as a synchronous request made of a request code byte, the nullable file key
 * and the member, with a ResponseListener attached to turn the reply into success or error on the
 * caller's listener. A TaskException raised while building or writing the request goes to that
 * same listener instead of being thrown.
 */
package com.elvovex.lib.remote.call;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.session.data.FileKey;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.xio.xo.AbstractClient;

public final class RemoteCallImpl extends AbstractClient implements RemoteCall {

	public RemoteCallImpl(Animation animation, SecretKey key, Authentication auth) {
		super(animation, key, auth);
	}

	/**
	 * Obtains the base client's Animation from the query for the given url.
	 */
	public static RemoteCallImpl create(ServiceQuery query, String url, SecretKey key, Authentication auth) {
		return new RemoteCallImpl(query.request(url), key, auth);
	}

	@Override
	public void execute(Listener callback, FileKey key, Member member) {
		try {
			// build request (21 = request code)
			final OrderWriter writer = createSyncRequest();
			writer.writeByte((byte)21);
			FileKey.SERIALIZER.writeNullable(writer, key);
			Member.serializer.writeNullable(writer, member);
			writer.write(new ResponseListener(this, callback));
		} catch (TaskException e) {
			callback.onError(e);
		}
	}

}
