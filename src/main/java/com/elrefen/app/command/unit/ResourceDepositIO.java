/*
 * Serializes a ResourceDeposit command as two nullable ids followed by its amount, and rebuilds
 * one from a decoder in that same field order. writeBody casts the object and readBody delegates,
 * so write and read do the real work.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ResourceDepositIO extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (ResourceDeposit)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, ResourceDeposit object) {
        // number of fields
        writer.writeCount(1);
        
        // The province id and the resource id go through the nullable form of the id serializer,
        // and read must take them back in this order, before the amount.
        UnsignedInt.serializer.writeNullable(writer, object.targetOwner);
        UnsignedInt.serializer.writeNullable(writer, object.resource);
        writer.writeLength(object.amount);
	}

	protected ResourceDeposit read(SerialDecoder decoder, int version) throws TaskException {
		// The package-private constructor gives an empty command, which is then filled field by
		// field.
		ResourceDeposit object = new ResourceDeposit();
		
        object.targetOwner= (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.resource = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.amount = decoder.readInt();

		return object;
	}

}
