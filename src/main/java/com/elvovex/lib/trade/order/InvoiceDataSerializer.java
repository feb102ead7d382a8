/*
 * Converts InvoiceData to and from the stream. writeBody and readBody only cast and delegate to
 * write and read. Those two walk the same fields in the same order: first the inherited Command
 * part, then type, confirmed, product, reference, amount and fee.
 */
package com.elvovex.lib.trade.order;

import com.elvovex.lib.remote.blockstore.Command;
import com.elvovex.lib.inventory.ProductInfo;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Helps to serialize this object.
 * 
 */
final class InvoiceDataSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (InvoiceData)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void write(Writer writer, InvoiceData object) {
		// A count of 1 is written ahead of the body; read does not consume a count itself, and it
		// ignores the version argument it receives.
		writer.writeCount(1);
		Command.serializer.write(writer, object);		
		InvoiceType.serializer.writeNullable(writer, object.type);
		writer.writeBoolean(object.confirmed);
		ProductInfo.serializer.writeNullable(writer, object.product);
		// The reference is written with plain writeString, not writeNullable like the object
		// fields around it.
		writer.writeString(object.reference);
		Time.serializer.writeNullable(writer, object.amount);
		Time.serializer.writeNullable(writer, object.fee);
	}
	
	protected InvoiceData read(SerialDecoder reader, int version) throws TaskException {
		// object
		InvoiceData object= new InvoiceData();
		Command.serializer.read(reader, object);
		object.type= (InvoiceType)InvoiceType.serializer.readNullable(reader);
		object.confirmed= reader.readBoolean();
		object.product= (ProductInfo)ProductInfo.serializer.readNullable(reader);
		object.reference= reader.readString();
		object.amount= (Time)Time.serializer.readNullable(reader);
		object.fee= (Time)Time.serializer.readNullable(reader);
		return object;
	}

}
