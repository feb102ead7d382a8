/*
 * Sends votes to a remote service over an authenticated client. send writes order byte 12, then
 * the key, member and vote range, and hands a VoteRequestCallback to the writer to decode the
 * reply. create builds the client from the request that a service query binding returns for the
 * named service.
 */
package com.elvovex.lib.rating.vote.request;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.xio.xo.AbstractClient;
import com.elvovex.lib.calendar.Range;

public final class VoteRequestImpl extends AbstractClient implements VoteRequest {

	public VoteRequestImpl(Animation animation, SecretKey secretcrypt, Authentication authentication) {
		super(animation, secretcrypt, authentication);		
	}

	/**
	 * Creates a vote request backed by the given binding to remote.
	 */
	public static VoteRequestImpl create(ServiceQuery binding, String service, SecretKey secretcrypt, Authentication auth) {	
		return new VoteRequestImpl(binding.request(service), secretcrypt, auth);
	}

	@Override
	public void send(Listener listener, Rank key, Member member, Range vote) {
		try {
			// write request
			OrderWriter out = createSyncRequest();
			//order 12: VoteRequestImpl.send
			out.writeByte((byte)12);
			// The arguments follow the order byte in a fixed order of key, member, then vote, and
			// each may be null.
			Rank.serializer.writeNullable(out, key);
			Member.serializer.writeNullable(out, member);
			Range.serializer.writeNullable(out, vote);			
			// The callback receives the reply, so success or a server error reaches the listener
			// only through it.
			out.write(new VoteRequestCallback(this, listener));			
		} catch (TaskException e) {
			// Failures while building or writing the request go straight to the listener instead
			// of being thrown.
			listener.onError(e);
		}		
	}

}
