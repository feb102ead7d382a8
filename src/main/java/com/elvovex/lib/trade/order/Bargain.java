/*
 * Client for the "bargain" service that adds one call, offer, on top of the remote block store
 * base. offer encodes its arguments into a new request and hands a BargainCallback to the writer.
 * That callback later decodes the reply with this class's item serializer, so the items an offer
 * returns are read with Product2.SERIALIZER. A TaskException raised while building the request
 * reaches the caller's callback instead of being thrown.
 */
package com.elvovex.lib.trade.order;

import com.elvovex.lib.b.a.cache.ServiceQuery;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.inventory.ProductName;
import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

/**
 * Used to interact with the server for bargaining / negotiation.
 * 
 */
public class Bargain extends AbstractRemoteBlockStore implements BargainOffer {

	public Bargain(Animation blockWritable, SecretKey key, Authentication authentication) {
		super(blockWritable, key, authentication);
	}
	
	/** Opens bargain access over the network. */
	public static Bargain openBargain(ServiceQuery query, String host, SecretKey key, Authentication authentication) {
		Animation blockWritable = query.request(host, "bargain");
		return new Bargain(blockWritable, key, authentication);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return Product2.SERIALIZER;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return ProductName.serializer;
	}

	@Override
	public void offer(Callback callback, long maxCount, long reduction, ProductInfo price, boolean rejectable) {
		try {
			// write the offer request
	        OrderWriter writer= newRequest();
	        // Byte 1 goes ahead of the arguments, and the write order below is the request layout,
	        // so it must stay in step with what the receiving side reads.
	        writer.writeByte((byte) 1);
	        writer.writeLong(maxCount);
	        writer.writeLong(reduction);
	        // The price may be null because it is written with writeNullable.
	        ProductInfo.serializer.writeNullable(writer, price);
	        writer.writeBoolean(rejectable);
	        // The callback is attached last, after every argument has been written, so the reply
	        // can be matched to this request.
	        writer.write(new BargainCallback(this, callback));
		}
		catch (TaskException e) {
			// error in the request...
			callback.onError(e);
		}
	}

}
