/*
 * Writes an UpdateCheck as a revision count followed by its version and last-check time, each
 * through its own codec as a nullable value. Reading builds a fresh UpdateCheck and fills the same
 * two fields.
 */
package com.elvovex.lib.boot.config;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.time.Time;

final class UpdateCheckSerializer extends ObjectSerializer {

	public UpdateCheckSerializer() {
	}

	@Override
	protected void writeBody(Writer w, Object o) {
		// cast
		UpdateCheck c = (UpdateCheck)o;
		this.writeUpdateCheck(w, c);
	}

	@Override
	protected Object readBody(SerialDecoder r, int revision) throws TaskException {
		return this.readUpdateCheck(r, revision);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	/**
	 * The leading count of 1 is the revision; readUpdateCheck takes a revision argument but reads
	 * the same two fields whatever its value.
	 */
	protected void writeUpdateCheck(Writer w, UpdateCheck check) {
		// revision
		w.writeCount(1);
		
		// write content
		Version.CODEC.writeNullable(w, check.version);
		Time.serializer.writeNullable(w, check.lastCheck);
	}
	
	protected UpdateCheck readUpdateCheck(SerialDecoder r, int revision) throws TaskException {
		// read content
		UpdateCheck result = new UpdateCheck();
		// Fields are read in the order writeUpdateCheck wrote them: version first, then last-check
		// time.
		result.version = (Version)Version.CODEC.readNullable(r);
		result.lastCheck = (Time)Time.serializer.readNullable(r);
			
		return result;
	}
	
}
