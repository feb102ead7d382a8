/*
 * Serializes a ServerList as a version count, then the entry count and each ServerAddress through
 * its nullable writer; a length of -1 marks a null list.
 */
package com.elvovex.lib.b.a.cache;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.List;

/**
 * Serializes a server list.
 * 
 */
final class ServerListSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		writeList(writer, (ServerList)object);
	}
	
	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readList(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}

	/**
	 * Writes a server list to output.
	 */
	protected void writeList(Writer out, ServerList list) {
		// write default version
		out.writeCount(1);

		// list...
		List servers = list.servers;
		if (servers != null) {
			// write size and entries
			out.writeLength(servers.size());
			for(int i = 0; i < servers.size(); i++) {
				// writeNullable lets null entries round-trip, which matches the null-aware
				// comparison in ServerList.equals.
				ServerAddress.serializer.writeNullable(out, servers.get(i));
			}
		} else {
			// no list
			out.writeLength(-1);
		}
	}
	
	@SuppressWarnings("unchecked")
	protected ServerList readList(SerialDecoder in, int typeVersion) throws TaskException {
		ServerList list = new ServerList();
		
		/* version 1 */
		
		int len = in.readInt();
		// A negative length restores a null servers list, so a list written without a backing list
		// reads back the same way. For example, a length of 2 reads two nullable addresses into
		// the fresh list, in order.
		if (len >= 0) {
			for(int i = 0; i < len; i++) {
				list.servers.add(ServerAddress.serializer.readNullable(in));
			}
		} else {
			list.servers = null;
		}
		
		return list;
	}
}
