/*
 * Encodes and decodes RoleAction objects: writeBody and readBody cast and forward to write and
 * read, which keep the nullable unit and role fields on the stream in one fixed order.
 */
package com.elrefen.app.command.unit;

import com.elrefen.app.game.rules.Percentage;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class CityStateSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object o) {
		write(out, (RoleAction)o);
	}

	@Override
	protected Object readBody(SerialDecoder in, int count) throws TaskException {
		return read(in, count);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	/**
	 * Field order must match read, unit first and role second; changing one side alone would
	 * decode a unit's bytes as a role.
	 */
	protected void write(Writer out, RoleAction object) {
			out.writeCount(1);

			UnsignedInt.serializer.writeNullable(out, object.unit); // unit
			Percentage.serializer.writeNullable(out, object.role); // Role
	}

	/**
	 * dataVersion is not consulted, so every stream is read with this single layout.
	 */
	protected RoleAction read(SerialDecoder in, int dataVersion) throws TaskException {
		RoleAction object = new RoleAction();

		object.unit = (UnsignedInt) UnsignedInt.serializer.readNullable(in); // unit
		object.role = (Percentage) Percentage.serializer.readNullable(in); // role

		return object;
	}

}
