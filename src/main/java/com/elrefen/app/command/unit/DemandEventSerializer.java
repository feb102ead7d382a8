/*
 * Writes a LegacyRateAction as a count of 1 followed by its nullable source id and nullable
 * Percentage value, and reads them back in that order into a new instance; its type tag is 1.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class DemandEventSerializer extends ObjectSerializer
{
	@Override protected void writeBody(Writer w, Object obj) {
		write(w, (LegacyRateAction)obj);
	}

	@Override protected Object readBody(SerialDecoder r, int v) throws TaskException {
		return read(r, v);
	}

	@Override protected int typeTag() {
		return 1;
	}

	protected void write(Writer w, LegacyRateAction instance) {
		int count = 1;
		w.writeCount(count);

		UnsignedInt.serializer.writeNullable(w, instance.source);
		Percentage.serializer.writeNullable(w, instance.value);
	}

	/**
	 * The version argument is ignored; the read order must mirror write, or the id and the value
	 * would be decoded with the wrong serializers.
	 */
	protected LegacyRateAction read(SerialDecoder r, int version) throws TaskException {
		LegacyRateAction instance = new LegacyRateAction();

		instance.source = (UnsignedInt)UnsignedInt.serializer.readNullable(r);
		instance.value = (Percentage)Percentage.serializer.readNullable(r);

		return instance;
	}
}
