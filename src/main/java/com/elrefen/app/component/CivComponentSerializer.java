/*
 * Turns a CivComponent into a stream and back: write puts out the revision 1, then largeness, the
 * two allow flags, the resident buildings as keys and the three counts, and read rebuilds the
 * fields in that same order, resolving each building key through the StateReader context.
 */
package com.elrefen.app.component;

import com.elrefen.app.campaign.StateReader;
import com.elrefen.app.game.rules.Size;
import com.elrefen.app.economy.structures.Building;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class CivComponentSerializer extends KeyValueCodec {
	@Override
	protected Object readEntryBody(SerialDecoder in, Object context, int revision) throws TaskException {
		// The context must be a StateReader, or the cast throws ClassCastException.
		return this.read(in, (StateReader) context, revision);
	}

	@Override
	protected void writeEntryBody(Writer out, Object context, Object body) {
		this.write(out, (StateReader) context, (CivComponent) body);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, StateReader context, CivComponent body) {
		int revision = 1;
		out.writeCount(revision);

		Size.serializer.write(out, body.largeness);
		out.writeBoolean(body.allowAir);
		out.writeBoolean(body.allowWater);
		// Residents go out as a length and then one key per building, so the array and each
		// element must be non-null.
		out.writeLength(body.residents.length);
		for (int i=0; i<body.residents.length; i++) {
			UnsignedInt.serializer.write(out, body.residents[i].getKey());
		}
		out.writeLength(body.builders);
		out.writeLength(body.movers);
		out.writeLength(body.capacity);
	}

	protected CivComponent read(SerialDecoder in, StateReader context, int revision) throws TaskException {
		CivComponent body = new CivComponent();

		body.largeness = (Size) Size.serializer.read(in);
		body.allowAir = in.readBoolean();
		body.allowWater = in.readBoolean();
		// Read does not branch on revision, so every field must come in the order write put it
		// out.
		body.residents = new Building[in.readInt()];
		for (int i=0; i<body.residents.length; i++) {
			body.residents[i] = context.readArmy((UnsignedInt) UnsignedInt.serializer.read(in));
		}
		body.builders = in.readInt();
		body.movers = in.readInt();
		body.capacity = in.readInt();
		
		return body;
	}
}
