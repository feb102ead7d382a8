/*
 * Binds the remote block store base to the "voucher" service. openVoucher fetches that service's
 * channel from a ServiceQuery for the given host, and the overrides set Order.SERIALIZER as the
 * item serializer and OrderItem.SERIALIZER as the key serializer. It adds no calls beyond what
 * RemoteBlockStore declares.
 */
package com.elvovex.lib.trade.order;

import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.inventory.Order;
import com.elvovex.lib.inventory.OrderItem;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Used to interact with the server for voucher related calls.
 * 
 */
public class Voucher extends AbstractRemoteBlockStore implements VoucherItem {

	public Voucher(Animation blockWritable, SecretKey key, Authentication authentication) {
		super(blockWritable, key, authentication);
	}
	
	/** Opens voucher for access over the network. */
	public static Voucher openVoucher(ServiceQuery query, String host, SecretKey key, Authentication authentication) {
		Animation blockWritable= query.request(host, "voucher");
		return new Voucher(blockWritable, key, authentication);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return Order.SERIALIZER;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return OrderItem.SERIALIZER;
	}

}
