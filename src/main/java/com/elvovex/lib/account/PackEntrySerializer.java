/*
 * Encodes a PackEntry as a count of one followed by its pack key and its version, each through its
 * own nullable serializer, and rebuilds the entry from those two fields.
 */
package com.elvovex.lib.account;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class PackEntrySerializer extends ObjectSerializer {
	
	
	// tag
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	
    // body
    
	@Override
	protected void writeBody(Writer writer, Object object) {
    	writeEntry(writer, (PackEntry) object);
    }
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readEntry(reader, version);
	}
		

	protected void writeEntry(Writer writer, PackEntry entry) {
		writer.writeCount(1);
		// Pack key goes before version and readEntry reads them in this order, so the two methods
		// must change together.
		PackKey.SERIALIZER.writeNullable(writer, ((ComparablePair) entry.getValue()).getFirst());
		Version.CODEC.writeNullable(writer, ((ComparablePair) entry.getValue()).getSecond());
	}
	
	protected PackEntry readEntry(SerialDecoder reader, int version) throws TaskException {
		// The version argument is not used; the entry is built from the two decoded fields.
		return new PackEntry((PackKey) PackKey.SERIALIZER.readNullable(reader), (Version) Version.CODEC.readNullable(reader));
	}
}
