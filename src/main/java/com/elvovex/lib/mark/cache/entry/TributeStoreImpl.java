/*
 * Remote block store for tributes, requested as the mark_tribute endpoint of the named service.
 * Keys are encoded as Accounts, items as Summaries, and request payloads as MarkEntry, which
 * carries the sort, range and time parameters. It adds no commands of its own; MarkCache.scanRange
 * reaches it through the updateRange method it inherits from the base store.
 */
package com.elvovex.lib.mark.cache.entry;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.award.Account;
import com.elvovex.lib.award.Summary;
import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Implementation of a tribute loader.
 * 
 *
 */
public final class TributeStoreImpl extends AbstractRemoteBlockStore implements TributeStore {
	
	
	// constructor //
	
	public TributeStoreImpl(Animation source, SecretKey key, Authentication auth) {
		super(source, key, auth);
	}

	public static TributeStoreImpl create(ServiceQuery tasks, String serviceName, SecretKey key, Authentication auth) {
		return new TributeStoreImpl(tasks.request(serviceName, "mark_tribute"), key, auth);
	}


	// method //
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return Summary.serializer;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return Account.serializer;
	}

	@Override
	protected ObjectSerializer payloadSerializer() {
		return MarkEntry.SERIALIZER;
	}
}
