/*
 * Encodes a Prize as its ID, its cost product through ProductInfo.serializer and its target
 * fraction through Fraction.SERIALIZER, in that order.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.format.quantity.Fraction;
import com.elvovex.lib.inventory.ProductInfo;

final class PrizeSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer stream, Object object) {			
		write(stream, ((Prize)object));
	}
	
	@Override
	protected Object readBody(SerialDecoder stream, int version) throws TaskException {
		return read(stream, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
    protected void write(Writer stream, Prize prize) {
    	stream.writeCount(1);

    	stream.writeLong(prize.id);
    	ProductInfo.serializer.writeNullable(stream, prize.cost);
    	Fraction.SERIALIZER.writeNullable(stream, prize.target);
    }
    
	protected Prize read(SerialDecoder stream, int version) throws TaskException {
		// Java evaluates constructor arguments left to right, so the ID, product and fraction are
		// read in the order write emitted them; reordering the arguments would break decoding.
		Prize award = new Prize(
			stream.readLong(),
			(ProductInfo)ProductInfo.serializer.readNullable(stream),
			(Fraction)Fraction.SERIALIZER.readNullable(stream)
		);
			
		return award;
    }

}
