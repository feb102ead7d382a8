/*
 * Reads and writes ItemId bodies for ItemId.SERIALIZER: the writer emits a count marker and then
 * the nullable id, and the reader rebuilds an ItemId from the nullable id alone.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ItemIdSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writeItemId(writer, (ItemId) value);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int typeVersion) throws TaskException {
		return readItemId(reader, typeVersion);
	}

	@Override
	protected int typeTag() {
		return 0x01;
	}

    protected void writeItemId(Writer writer, ItemId v) {
        writer.writeCount(1);
        UnsignedInt.serializer.writeNullable(writer, v.objectId);
    }

    protected ItemId readItemId(SerialDecoder reader, int typeVersion) throws TaskException {
        ItemId v = new ItemId();
        // Assigns the field directly and so skips setObjectId's once-only check; a null read gives
        // an empty id that can still be set later.
        v.objectId = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        return v;
    }

}
