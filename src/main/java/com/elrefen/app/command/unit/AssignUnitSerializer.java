/*
 * Encodes and decodes AssignUnit commands as a count followed by the unit id and the target id,
 * each passed through the UnsignedInt serializer.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class AssignUnitSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		writeCommand(out, (AssignUnit)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int type) throws TaskException {
		return readCommand(in, type);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	protected void writeCommand(Writer out, AssignUnit manager) {
		// write count
		out.writeCount(1);
		
		// body data
		UnsignedInt.serializer.write(out, manager.unitId);
		UnsignedInt.serializer.write(out, manager.targetId);
	}


	/**
	 * Reads unitId before targetId, the same order writeCommand writes them. Swapping either side
	 * would resolve the wrong unit and estate.
	 */
	protected AssignUnit readCommand(SerialDecoder in, int version) throws TaskException {
		AssignUnit manager = new AssignUnit();
		manager.unitId = (UnsignedInt) UnsignedInt.serializer.read(in);
		manager.targetId = (UnsignedInt) UnsignedInt.serializer.read(in);
		return manager;
	}

}
