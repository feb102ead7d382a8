/*
 * Encodes ReceiptData as the Command base fields followed by mode, paid, confirmed and the primary
 * and secondary times, and decodes them in the same order. Any field that is added or moved must
 * change writeData and readData together, or every later field would be read from the wrong bytes.
 */
package com.elvovex.lib.sale.receipt;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.remote.blockstore.Command;

/**
 * The receipt data serializer.
 */
final class ReceiptDataSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer target, Object value) {
		writeData(target, (ReceiptData)value);
	}
	
	@Override
	protected Object readBody(SerialDecoder source, int typeEncoding) throws TaskException {
		return readData(source, typeEncoding);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeData(Writer target, ReceiptData data) {
		target.writeCount(1);
		
		// fields
		Command.serializer.write(target, data);
		
		// specific
		ReceiptTime.serializer.writeNullable(target, data.mode);
		target.writeBoolean(data.paid);
		// The Boolean confirmed takes one or two booleans: null writes false; true writes true
		// then true; false writes true then false.
		if (data.confirmed != null) {
			target.writeBoolean(true);
			target.writeBoolean(data.confirmed);
		} else {
			target.writeBoolean(false);
		}
		
		// primary
		DateTime.serializer.writeNullable(target, data.primary);
		
		// secondary
		DateTime.serializer.writeNullable(target, data.secondary);
	}
	
	protected ReceiptData readData(SerialDecoder source, int typeEncoding) throws TaskException {
		// Built through the package-private constructor, then filled field by field from the
		// stream.
		ReceiptData data = new ReceiptData();

		// fields
		Command.serializer.read(source, data);
		
		// specific	
		data.mode = (ReceiptTime)ReceiptTime.serializer.readNullable(source);
		data.paid = source.readBoolean();
		// A missing confirmed value is read back as null, so null survives a
		// round trip.
		if (source.readBoolean()) {
			data.confirmed = source.readBoolean();
		} else {
			data.confirmed = null;
		}
		
		// primary
		data.primary = (DateTime)DateTime.serializer.readNullable(source);
		
		// secondary
		data.secondary = (DateTime)DateTime.serializer.readNullable(source);
		
		return data;
	}
}
