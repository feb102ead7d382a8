/*
 * Stores a Settlement as its id, name, size, level, flag and weight, in that order, and reads them
 * back in the same order.
 */
package com.elrefen.app.economy.pricing;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Storage class for a Settlement.
 */
final class SettlementCodec extends ObjectSerializer {

	public SettlementCodec() {
		super();
	}

    @Override
    protected void writeBody(Writer out, Object obj) {
        this.writeSettlement(out, (Settlement)obj);
    }

    @Override
    protected Object readBody(SerialDecoder in, int majorVersion) throws TaskException {
        return this.readSettlement(in, majorVersion);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

	protected void writeSettlement(Writer out, Settlement settlement) {
		// v1 format.
		out.writeCount(1);
		
        // output format.
		UnsignedInt.serializer.writeNullable(out, settlement.id);
        // The id goes through the nullable serializer, so a settlement created without an id can
        // still be written.
        out.writeString(settlement.name);
        out.writeLength(settlement.size);
        out.writeLength(settlement.level);
        out.writeBoolean(settlement.flagged);
        out.writeLength(settlement.weight);
	}

	protected Settlement readSettlement(SerialDecoder in, int majorVersion) throws TaskException {
		// The fields are set directly, so setId's once-only check never runs; the name is stored
		// untranslated and getDisplayName translates it later.
		Settlement settlement = new Settlement();
		
        // version 1 format.
		settlement.id = (UnsignedInt)UnsignedInt.serializer.readNullable(in);
		settlement.name = in.readString();
		settlement.size = in.readInt();
		settlement.level = in.readInt();
        settlement.flagged = in.readBoolean();
        settlement.weight = in.readInt();

		return settlement;
	}

}
