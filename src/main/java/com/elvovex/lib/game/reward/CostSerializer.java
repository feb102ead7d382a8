/*
 * Encodes a Cost as its product info, delegated to ProductInfo.serializer, followed by its amount
 * as a long, the same layout ConsumableCostSerializer uses.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.inventory.ProductInfo;

/**
 * Serializer for the cost.
 */
final class CostSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer stream, Object object) {			
		write(stream, ((Cost)object));
	}
	
	@Override
	protected Object readBody(SerialDecoder stream, int version) throws TaskException {
		return read(stream, version);
	}

	@Override
	protected int typeTag() {
		// Returns 1, as the other serializers in this package do except GameSerializer.
		return 1;
	}
	
    protected void write(Writer stream, Cost cost) {
    	stream.writeCount(1);

    	ProductInfo.serializer.writeNullable(stream, cost.item);
		stream.writeLong(cost.amount);
    }
    
	protected Cost read(SerialDecoder stream, int version) throws TaskException {
		// Constructor arguments are evaluated left to right, so the product is read before the
		// amount, as written.
		Cost cost = new Cost(
			(ProductInfo)ProductInfo.serializer.readNullable(stream),
			stream.readLong()
		);

		return cost;
    }

}
