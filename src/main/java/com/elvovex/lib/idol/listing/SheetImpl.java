/*
 * Binds a remote block store to the "sheet" endpoint and sets all three of its codecs: idol detail
 * items, idol keys and ListingQuery payloads.
 */
package com.elvovex.lib.idol.listing;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.idol.animation.IdolDetail;
import com.elvovex.lib.idol.animation.Idol;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class SheetImpl extends AbstractRemoteBlockStore implements Sheet {

	public SheetImpl(Animation animation, SecretKey encryption, Authentication authentication) {
		super(animation, encryption, authentication);
	}

	/**
	 * Same pattern as the cargo factory, but with the "sheet" name passed to the query's request.
	 */
	public static SheetImpl create(ServiceQuery query, String id, SecretKey encryption, Authentication authentication) {
		return new SheetImpl(query.request(id, "sheet"), encryption, authentication);
	}

	@Override
	protected ObjectSerializer itemSerializer() {
		return IdolDetail.serializer;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return Idol.serializer;
	}

	/**
	 * Unlike CargoImpl, this store overrides the payload serializer, so any payload it handles is
	 * encoded through ListingQueryCodec.
	 */
	@Override
	protected ObjectSerializer payloadSerializer() {
		return ListingQuery.CODEC;
	}

}
