/*
 * Writes and reads a NationDissolution, whose only state is the id of the nation being dissolved.
 * writeBody casts the object and hands it to writeFields, and readBody builds a fresh instance
 * through readFields.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class NationDissolutionSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		writeFields(out, (NationDissolution)object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int revision) throws TaskException {
		return readFields(in, revision);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeFields(Writer out, NationDissolution value) {
		// format version
		out.writeCount(1);
		
		UnsignedInt.serializer.write(out, value.nationId);
	}
	
	protected NationDissolution readFields(SerialDecoder in, int revision) throws TaskException {
		NationDissolution result = new NationDissolution();
		
		// The nation id is the only field, so the decoded packet is complete once this value is
		// read.
		result.nationId = (UnsignedInt)UnsignedInt.serializer.read(in);
		
		return result;
	}	
}
