/*
 * Remote block store for the enrol service that gives the base class its item codec (Post) and key
 * codec (Membership). The inherited EnrolStore defaults map load and loadRange onto base-class
 * calls, and create builds the store from a server list and host.
 */
package com.elvovex.lib.b.c.d.d.space;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServerList;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.forum.model.Membership;
import com.elvovex.lib.forum.model.Post;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;

public class EnrolStoreImpl extends AbstractRemoteBlockStore implements EnrolStore {
	
	public EnrolStoreImpl(Animation gui, SecretKey key, Authentication auth) {
		super(gui, key, auth);
	}

	/**
	 * Resolves the connection through fromServers with the service name "enrol" and 90000, then
	 * pairs it with the key and authentication.
	 */
	public static EnrolStoreImpl create(ServerList servers, String host, SecretKey key, Authentication auth) {
		return new EnrolStoreImpl(fromServers(servers, host, "enrol", 90000), key, auth);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return Post.SERIALIZER;
	}
	
	@Override
	protected ObjectSerializer keySerializer() {
		return Membership.SERIALIZER;
	}

}
