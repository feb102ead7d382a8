/*
 * Binds the remote block store base to the "balance" service: openBalance asks a ServiceQuery for
 * that service's channel on the given host and wraps it with the key and authentication, while the
 * two overrides tell the base class to use Deadline.TYPE as the item serializer and
 * Entitlement.SERIALIZER as the key serializer.
 */
package com.elvovex.lib.trade.order;

import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Entitlement;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Used to interact with the server for balance related calls.
 * 
 */
public class Balance extends AbstractRemoteBlockStore implements BalanceItem {

	public Balance(Animation blockWritable, SecretKey key, Authentication authentication) {
		super(blockWritable, key, authentication);
	}
	
	/** Opens balance for access over the network. */
	public static Balance openBalance(ServiceQuery query, String host, SecretKey key, Authentication authentication) {
		// The service name passed here selects the remote endpoint; the stores in this package
		// differ mainly by this string and their serializers.
		Animation blockWritable = query.request(host, "balance");
		return new Balance(blockWritable, key, authentication);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return Deadline.TYPE;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return Entitlement.SERIALIZER;
	}

}
