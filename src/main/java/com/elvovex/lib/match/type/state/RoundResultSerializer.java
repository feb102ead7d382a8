/*
 * Writes a RoundResult as a version count, the result count, each PlayerResult, and finally
 * finalResult, and reads them back in that exact order.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;

final class RoundResultSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (RoundResult)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return read(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, RoundResult value) {
		// write version
		out.writeCount(1);
		
		// results
		out.writeLength(value.results.size());
		for (int i = 0; i < value.results.size(); i++) {
			PlayerResult.serializer.writeNullable(out, value.results.get(i));
		}
		
		// final
		PlayerResult.serializer.writeNullable(out, value.finalResult);
	}
	
	protected RoundResult read(SerialDecoder in, int version) throws TaskException {
		// read value
		RoundResult result = new RoundResult();
		
		// results
		int count = in.readInt();
		// A negative count throws TaskException; after exactly count results are read, the next
		// PlayerResult becomes finalResult, so with two results the third one read is the final,
		// and this order must match write.
		if (count < 0) throw new TaskException("Invalid result count: " + count);
		result.results = new ArrayList();
		for (int i = 0; i < count; i++) {
			result.results.add(PlayerResult.serializer.readNullable(in));
		}
		
		// final
		result.finalResult = (PlayerResult)PlayerResult.serializer.readNullable(in);
		
		return result;
	}
	
}
