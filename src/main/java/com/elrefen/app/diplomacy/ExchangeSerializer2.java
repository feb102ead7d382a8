/*
 * Serializes a Negotiation as two nullable pictures followed by two counts, and reads them back in
 * the same order into a fresh Negotiation.
 */
package com.elrefen.app.diplomacy;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;

final class ExchangeSerializer2 extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 1;
	}

	@Override
	protected void writeBody(Writer writer, Object object) {
		Negotiation exchange = (Negotiation) object;
		write(writer, exchange);
	}

	protected void write(Writer writer, Negotiation exchange) {
		writer.writeCount(1);
		// Field order here must match read: first, second, firstCount, secondCount. Swapping
		// either pair would exchange the two sides on load.
		Pict.CODEC.writeNullable(writer, exchange.first);
		Pict.CODEC.writeNullable(writer, exchange.second);
		writer.writeLength(exchange.firstCount);
		writer.writeLength(exchange.secondCount);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	/**
	 * The version argument is not consulted; every field is read unconditionally.
	 */
	protected Negotiation read(SerialDecoder reader, int version) throws TaskException {
		Negotiation exchange = new Negotiation();
		exchange.first = (Pict) Pict.CODEC.readNullable(reader);
		exchange.second = (Pict) Pict.CODEC.readNullable(reader);
		exchange.firstCount = reader.readInt();
		exchange.secondCount = reader.readInt();
		return exchange;
	}
	
}
