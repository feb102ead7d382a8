/*
 * Encodes a ConsumableCost as its product info, delegated to ProductInfo.serializer, followed by
 * its amount as a long.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.inventory.ProductInfo;

/**
 * Internal serializer for the consumable cost.
 */
final class ConsumableCostSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer stream, Object object) {			
		write(stream, ((ConsumableCost)object));
	}
	
	@Override
	protected Object readBody(SerialDecoder stream, int version) throws TaskException {
		return read(stream, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
    protected void write(Writer stream, ConsumableCost cost) {
    	stream.writeCount(1);

    	ProductInfo.serializer.writeNullable(stream, cost.item);
		stream.writeLong(cost.amount);
    }
    
	protected ConsumableCost read(SerialDecoder stream, int version) throws TaskException {
		// Fields are set on an instance from the no-argument constructor rather than through
		// ConsumableCost.create, so the product's consumable type is not checked on decoding.
		ConsumableCost cost = new ConsumableCost();
		
    	cost.item = (ProductInfo)ProductInfo.serializer.readNullable(stream);
		// The amount is read after the product, mirroring the write order.
		cost.amount = stream.readLong();
    	
		return cost;
    }

}
