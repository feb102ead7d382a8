/*
 * Serializes a TradeResponse as the request id, the id of the province that holds that request,
 * and the withCheck and silent flags, then reads the four back in the same order into a new
 * TradeResponse.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TradeResponseIO extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (TradeResponse)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, TradeResponse object) {
        // number of fields
        writer.writeCount(1);
        
        UnsignedInt.serializer.writeNullable(writer, object.requestRef);
        // ownerRef must travel with the request id, because getRequest looks the request up in
        // that province's messages using requestRef.
        UnsignedInt.serializer.writeNullable(writer, object.ownerRef);
        // The two flags follow the ids as plain booleans and are read back with readBoolean.
        writer.writeBoolean(object.withCheck);
        writer.writeBoolean(object.silent);
	}

	protected TradeResponse read(SerialDecoder decoder, int version) throws TaskException {
		TradeResponse object = new TradeResponse();
		
        object.requestRef = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.ownerRef = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.withCheck = decoder.readBoolean();
        object.silent = decoder.readBoolean();

		return object;
	}

}
