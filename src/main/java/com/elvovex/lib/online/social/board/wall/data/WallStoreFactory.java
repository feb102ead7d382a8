/*
 * Builds a WallStore by passing the service query, store name, encryption key, authentication and
 * serializer unchanged to ElectStore.create, and returns its result.
 */
package com.elvovex.lib.online.social.board.wall.data;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.remote.election.ballot.store.client.ElectStore;

/**
 * Creates the WallStore of a wall service.
 */
public final class WallStoreFactory {

	/**
	 * With the constructor private, the class only holds its static factory.
	 */
	private WallStoreFactory() {
	}

	public static WallStore create(ServiceQuery query, String name, SecretKey encryption, Authentication auth, ObjectSerializer serializer) {
		return ElectStore.create(query, name, encryption, auth, serializer);
	}

}
