/*
 * Client for the "product" service that adds findProduct to the remote block store base. A request
 * carries byte 1 followed by the lookup string. A ProductCallback then delivers either the decoded
 * ProductInfo or the error to the caller's Callback, and a TaskException thrown while the request
 * is being built goes to that same callback.
 */
package com.elvovex.lib.trade.order;

import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

/**
 * Used to interact with the server for products and pricing.
 * 
 */
public class Product extends AbstractRemoteBlockStore implements ProductLookup {

	public Product(Animation blockWritable, SecretKey key, Authentication authentication) {
		super(blockWritable, key, authentication);
	}
	
	/** Opens product lookup access over the network. */
	public static Product openProduct(ServiceQuery query, String host, SecretKey key, Authentication authentication) {
		Animation blockWritable= query.request(host, "product");
		return new Product(blockWritable, key, authentication);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		// This is fully qualified because this class is itself named Product and would otherwise
		// shadow the inventory type.
		return com.elvovex.lib.inventory.Product.serializer;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return ProductInfo.serializer;
	}

	@Override
	public void findProduct(Callback callback, String url) {
		try {
			// write the lookup request
	        OrderWriter writer= newRequest();
	        // Byte 1 goes ahead of the lookup string, and these writes must match the layout the
	        // receiving side reads.
	        writer.writeByte((byte) 1);
	        writer.writeString(url);
	        writer.write(new ProductCallback(this, callback));
		}
		catch (TaskException e) {
			// error in the request...
			callback.onError(e);
		}
	}

}
