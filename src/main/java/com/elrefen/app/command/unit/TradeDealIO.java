/*
 * Serializes a TradeDeal proposal as a fixed sequence of fields: the two place ids, the two owner
 * ids, the action kind, the offered and requested resource ids with their amounts, two invention
 * ids, the partner and unit ids, and the three ratios. read decodes them in exactly that order
 * into a new TradeDeal, so adding, removing or reordering a field means changing write and read
 * together.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TradeDealIO extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		write(writer, (TradeDeal)object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return read(decoder, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer writer, TradeDeal object) {
        // number of fields
        writer.writeCount(1);
        
        UnsignedInt.serializer.writeNullable(writer, object.fromPlace);
        UnsignedInt.serializer.writeNullable(writer, object.toPlace);
        UnsignedInt.serializer.writeNullable(writer, object.fromOwner);
        UnsignedInt.serializer.writeNullable(writer, object.toOwner);
        // The action kind uses the serializer of DiplomaticAction itself, not the id serializer,
        // and may be null.
        DiplomaticAction.serializer.writeNullable(writer, object.kind);
        // The id fields are written nullable because create leaves ref1, ref2, cargo1, cargo2,
        // extra and extraMission null when no object was given, and getRef1 and the other getters
        // turn a null id back into null.
        UnsignedInt.serializer.writeNullable(writer, object.ref1);
        writer.writeLength(object.amount);
        UnsignedInt.serializer.writeNullable(writer, object.ref2);
        writer.writeLength(object.amount2);
        UnsignedInt.serializer.writeNullable(writer, object.cargo1);
        UnsignedInt.serializer.writeNullable(writer, object.cargo2);
        UnsignedInt.serializer.writeNullable(writer, object.extra);
        UnsignedInt.serializer.writeNullable(writer, object.extraMission);
        writer.writeLength(object.ratioA);
        writer.writeLength(object.ratioB);
        writer.writeLength(object.ratioC);
	}

	protected TradeDeal read(SerialDecoder decoder, int version) throws TaskException {
		TradeDeal object = new TradeDeal();
		
        object.fromPlace = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.toPlace = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.fromOwner = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.toOwner = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.kind = (DiplomaticAction)DiplomaticAction.serializer.readNullable(decoder);
        object.ref1 = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        // Each amount and ratio is read as an int at the same position it holds in the write
        // sequence, between its neighbouring ids.
        object.amount = decoder.readInt();
        object.ref2 = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.amount2 = decoder.readInt();
        object.cargo1 = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.cargo2 = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.extra = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.extraMission = (UnsignedInt)UnsignedInt.serializer.readNullable(decoder);
        object.ratioA = decoder.readInt();
        object.ratioB = decoder.readInt();
        object.ratioC = decoder.readInt();

		return object;
	}

}
