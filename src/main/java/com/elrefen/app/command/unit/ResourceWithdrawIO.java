/*
 * Serializes a ResourceWithdraw command as target province id, resource id and amount, and
 * rebuilds it from a decoder in the same order. writeBody casts the object and readBody delegates
 * to read.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ResourceWithdrawIO extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (ResourceWithdraw)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, ResourceWithdraw object) {
        // number of fields
        writer.writeCount(1);
        
        UnsignedInt.serializer.writeNullable(writer, object.targetOwner);
        UnsignedInt.serializer.writeNullable(writer, object.resource);
        writer.writeLength(object.amount);
	}

	protected ResourceWithdraw read(SerialDecoder decoder, int version) throws TaskException {
		// The empty command is filled field by field; an id written as null comes back as null,
		// which getTarget and getResource then pass on to the game state lookups.
		ResourceWithdraw object = new ResourceWithdraw();
		
        object.targetOwner = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.resource = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.amount = decoder.readInt();

		return object;
	}

}
