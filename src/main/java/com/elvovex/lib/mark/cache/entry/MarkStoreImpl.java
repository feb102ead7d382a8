/*
 * Remote block store for mark assets. It requests the mark endpoint of the named service and tells
 * the base class to encode keys as Tokens and items as Assets. add looks up one token's asset by
 * delegating to queryStatusFlagged with the flag set to true.
 */
package com.elvovex.lib.mark.cache.entry;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.award.Asset;
import com.elvovex.lib.award.Token;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Implementation of a mark loader.
 *
 */
public final class MarkStoreImpl extends AbstractRemoteBlockStore implements MarkStore {

	
	// constructor //
	
	public MarkStoreImpl(Animation source, SecretKey key, Authentication auth) {
		super(source, key, auth);
	}

	/**
	 * serviceName chooses the service, while the second argument to request is fixed to mark.
	 */
	public static MarkStoreImpl create(ServiceQuery tasks, String serviceName, SecretKey key, Authentication auth) {
		return new MarkStoreImpl(tasks.request(serviceName, "mark"), key, auth);
	}


	// method //
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return Asset.serializer;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return Token.serializer;
	}

	@Override
	public void add(Callback callback, Token mark) {
		queryStatusFlagged(callback, mark, true);
	}
}
