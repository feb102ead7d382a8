/*
 * Writes an ExchangeItem as a version count of 1, then its nullable store and its exchange code
 * string, and reads them back in the same order into a new ExchangeItem; readItem does not consult
 * the version argument.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ExchangeItemSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writeItem(writer, (ExchangeItem) value);
	}

	@Override
	protected Object readBody(SerialDecoder parser, int version) throws TaskException {
		return readItem(parser, version);
	}

    @Override
    protected int typeTag() {
        return 1;
    }

	// custom methods
	
	/**
	 * Writes an ExchangeItem to a Writer.
	 */
	protected void writeItem(Writer writer, ExchangeItem e) {
		// version
		writer.writeCount(1);

		// key data
		Store.SERIALIZER.writeNullable(writer, ((ComparablePair) e.getValue()).getFirst());
		// The cast to ComparablePair holds because ExchangeItem's constructor always wraps the
		// store and code in one.
		writer.writeString((String) ((ComparablePair) e.getValue()).getSecond());
	}

	/**
	 * Reads an ExchangeItem from a Decoder.
	 */
	protected ExchangeItem readItem(SerialDecoder decoder, int version) throws TaskException {
		// The store is read before the code, mirroring writeItem.
		ExchangeItem item = new ExchangeItem((Store) Store.SERIALIZER.readNullable(decoder), decoder.readString());

		// done
		return item;
	}
	
}
