package com.elvovex.lib.trade.order;

import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.app.remote.store.block.AbstractRemoteBlockStore;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.inventory.Order;
import com.elvovex.lib.app.shop.inventory.OrderItem;
import com.elvovex.lib.boot.async.block.BlockWritable;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Used to interact with the server for voucher related calls.
 * 
 */
public class Voucher extends AbstractRemoteBlockStore implements VoucherItem {

	public Voucher(BlockWritable blockWritable, SecretKey key, Authentication authentication) {
		super(blockWritable, key, authentication);
	}
	
	/** Opens voucher for access over the network. */
	public static Voucher openVoucher(ServiceQuery query, String host, SecretKey key, Authentication authentication) {
		// Opens the remote store named "voucher" on the given host.
		BlockWritable blockWritable= query.request(host, "voucher");
		return new Voucher(blockWritable, key, authentication);
	}
	
	@Override
	protected ObjectSerializer getRootSerializer() {
		// Roots and items use the Order and OrderItem serializers; the server side must use
		// matching types for this store.
		return Order.SERIALIZER;
	}

	@Override
	protected ObjectSerializer getItemSerializer() {
		return OrderItem.SERIALIZER;
	}

}
