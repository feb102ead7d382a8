/*
 * Reads and writes ObjectId bodies for ObjectId.SERIALIZER, which MapMarkerSerializer uses for
 * marker targets: a count marker and the nullable id go out, and the nullable id comes back in.
 */
package com.elrefen.app.economy.structures;

import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ObjectIdSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writeObjectId(writer, (ObjectId) value);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int typeVersion) throws TaskException {
		return readObjectId(reader, typeVersion);
	}

	@Override
	protected int typeTag() {
		return 0x01;
	}

    protected void writeObjectId(Writer writer, ObjectId v) {
        writer.writeCount(1);
        UnsignedInt.serializer.writeNullable(writer, v.objectId);
    }

    protected ObjectId readObjectId(SerialDecoder reader, int typeVersion) throws TaskException {
        ObjectId v = new ObjectId();
        // Sets the field directly, so setObjectId's once-only check is skipped; a null read yields
        // an empty id.
        v.objectId = (UnsignedInt)UnsignedInt.serializer.readNullable(reader);
        return v;}

}
