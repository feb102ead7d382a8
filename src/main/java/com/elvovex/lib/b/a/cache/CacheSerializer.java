/*
 * Writes and reads an EntryCache as an entry count followed by each ServiceQuery, each through
 * ServiceQuery's own serializer. A length of -1 marks a cache whose entry map is null.
 */
package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class CacheSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object obj) {
		EntryCache cache = (EntryCache)obj;
		
		writeCache(writer, cache);
	}
	
	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readCache(decoder, version);
	}
	
	@Override
	protected int typeTag() {
		return 1;
	}
	
	
	/**
	 * Serialization of object content.
	 */
	protected void writeCache(Writer writer, EntryCache cache) {
        writer.writeCount(1);
        if (cache.entries != null) {
			writer.writeLength(cache.entries.size());
			for (int i = 0; i < cache.entries.size(); i++) {
				ServiceQuery.serializer.writeNullable(writer, cache.entries.getAt(i));
			}
        } else {
        	writer.writeLength(-1);
        }
	}
	
	protected EntryCache readCache(SerialDecoder decoder, int version) throws TaskException {
		EntryCache cache = new EntryCache();
		
		// A negative size, as written for a null map, sets entries to null instead of keeping the
		// empty map the constructor made.
		int size = decoder.readInt();
		if (size >= 0) {
			for (int i = 0; i < size; i++) {
				ServiceQuery entry = (ServiceQuery)ServiceQuery.serializer.readNullable(decoder);
				// Entries are put straight into the map under their getRota key, without the time
				// comparison that add applies.
				cache.entries.put(entry.getRota(), entry);
			}
		} else {
			// indicate empty
			cache.entries = null;
		}
		return cache;
	}

}
