/*
 * Binds a remote block store to the "cargo" endpoint of a service query and tells the shared base
 * class how to encode data. Items go through the idol animation serializer and keys through the
 * idol serializer. No payload serializer is overridden, so the base class setting stays in effect.
 */
package com.elvovex.lib.idol.listing;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.idol.animation.IdolAnimation;
import com.elvovex.lib.idol.animation.Idol;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class CargoImpl extends AbstractRemoteBlockStore implements Cargo {

	public CargoImpl(Animation animation, SecretKey encryption, Authentication authentication) {
		super(animation, encryption, authentication);
	}

	/**
	 * Resolves the animation from the query by the given id and the "cargo" name, then passes the
	 * key and authentication straight through.
	 */
	public static CargoImpl create(ServiceQuery query, String id, SecretKey encryption, Authentication authentication) {
		return new CargoImpl(query.request(id, "cargo"), encryption, authentication);
	}

	@Override
	protected ObjectSerializer itemSerializer() {
		return IdolAnimation.serializer;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return Idol.serializer;
	}

}
