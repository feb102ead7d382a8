package com.elvovex.lib.boot.billing;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.store.product.Currency;

final class ProductReferenceSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writeReference(writer, (ProductReference) value);
	}

	@Override
	protected Object readBody(SerialDecoder parser, int version) throws TaskException {
		return readReference(parser, version);
	}

	@Override
	public Object copy(Object value) {
		return copyReference((ProductReference) value);
	}

    @Override
    protected int typeTag() {
        return 1;
    }

	// custom methods
	
	/**
	 * Writes a Reference to a Writer.
	 */
	protected void writeReference(Writer writer, ProductReference e) {
		// version
		writer.writeCount(1);

		// The exchange is written as nullable, so a reference read back may have a null exchange;
		// format and hashCode would then throw.
		Currency.SERIALIZER.writeNullable(writer, e.getExchange());
		writer.writeLong(e.getTimestamp());
	}

	/**
	 * Reads a Reference from a Decoder.
	 */
	protected ProductReference readReference(SerialDecoder decoder, int version) throws TaskException {
		// sync version 1
        Currency exchange = (Currency) Currency.SERIALIZER.readNullable(decoder);
        // The timestamp must be read after the exchange, matching the write order.
        long timestamp = decoder.readLong();

		// done
		return new ProductReference(exchange, timestamp);
	}

	/**
	 * Copies a Reference.
	 */
	public ProductReference copyReference(ProductReference e) {
		// The copy shares the same Currency instance rather than a duplicate.
		return (e != null) ? new ProductReference(e.exchange, e.timestamp) : null;
	}

}
