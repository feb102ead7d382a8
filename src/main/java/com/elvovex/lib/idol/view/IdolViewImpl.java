/*
 * Idol view client that hands its animation, key and authentication to the base client. Its
 * factory resolves the animation from the query by id alone, without the endpoint name that the
 * sheet and cargo factories pass.
 */
package com.elvovex.lib.idol.view;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.xio.xo.AbstractClient;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public final class IdolViewImpl extends AbstractClient implements IdolView {

	public IdolViewImpl(Animation animation, SecretKey encryption, Authentication authentication) {
		super(animation, encryption, authentication);
	}

	public static IdolViewImpl create(ServiceQuery query, String id, SecretKey encryption, Authentication authentication) {
		return new IdolViewImpl(query.request(id), encryption, authentication);
	}

}
