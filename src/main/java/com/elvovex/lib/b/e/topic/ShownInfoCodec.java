/*
 * Writes a ShownInfo as version count 1 and its five fields, and reads them back in the same order
 * into a new instance.
 */
package com.elvovex.lib.b.e.topic;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * ShownInfoCodec
 * versions:
 *   1: topic, shown to, shown by, time, visible 
 */
final class ShownInfoCodec extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object o) {
		writeShownInfo(writer, (ShownInfo)o);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return readShownInfo(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeShownInfo(Writer writer, ShownInfo shown) {
		// version 1
		writer.writeCount(1);
		// data
		TopicKey.codec.writeNullable(writer, shown.topic);
		// shownTo precedes shownBy. Both are AccountIds, so swapping them would still decode
		// without error but would exchange their meanings.
		AccountId.codec.writeNullable(writer, shown.shownTo);
		AccountId.codec.writeNullable(writer, shown.shownBy);
		writer.writeLong(shown.shownTime);
		writer.writeBoolean(shown.visible);
	}

	protected ShownInfo readShownInfo(SerialDecoder reader, int version) throws TaskException {
		// version 1
		ShownInfo shown = new ShownInfo((TopicKey)TopicKey.codec.readNullable(reader));
		shown.shownTo = (AccountId)AccountId.codec.readNullable(reader);
		shown.shownBy = (AccountId)AccountId.codec.readNullable(reader);
		shown.shownTime = reader.readLong();
		shown.visible = reader.readBoolean();
		return shown;
	}
	 
}
