/*
 * Writes a PlayerResult as a version count, its Member through Member.serializer, the number of
 * changes, then each PointChange, and reads these back in that same order.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.account.access.Member;

import java.util.ArrayList;

final class PlayerResultSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer out, Object object) {
		write(out, (PlayerResult)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return read(in, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void write(Writer out, PlayerResult value) {
		// write version
		out.writeCount(1);
		
		// write...
		Member.serializer.writeNullable(out, value.player);

		// changes
		out.writeLength(value.changes.size());
		for (int i = 0; i < value.changes.size(); i++) {
			PointChange.serializer.writeNullable(out, value.changes.get(i));
		}
	}
	
	protected PlayerResult read(SerialDecoder in, int version) throws TaskException {
		// read value
		PlayerResult result = new PlayerResult(
				(Member)Member.serializer.readNullable(in));

		// changes
		int count = in.readInt();
		// A negative count throws TaskException; otherwise the list made by the constructor is
		// replaced with a fresh ArrayList holding exactly count changes, so with count 2 the
		// result has two entries in written order.
		if (count < 0) throw new TaskException("Invalid change count: " + count);
		result.changes = new ArrayList();
		for (int i = 0; i < count; i++) {
			result.changes.add(PointChange.serializer.readNullable(in));
		}

		return result;
	}
	
}
