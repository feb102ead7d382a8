/*
 * Serializes TransferEffect as a count of 1, the source unit key, then the destination behind a
 * presence flag because it may be null; read mirrors that layout.
 */
package com.elrefen.app.command.unit;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class TransferEffectCodec extends ObjectSerializer {
    @Override
    protected int typeTag() {
        return 1;
    }

    @Override
    protected void writeBody(Writer writer, Object object) {
        // Objects other than TransferEffect fail this cast.
        write(writer, (TransferEffect) object);
    }

    @Override
    protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
        return read(decoder, version);
    }

    protected void write(Writer writer, TransferEffect object) {
        writer.writeCount(1);
        UnsignedInt.serializer.write(writer, object.source);
        // The flag lets a null destination be written as a single false with no key after it.
        if (object.destination != null) {
            writer.writeBoolean(true);
            UnsignedInt.serializer.write(writer, object.destination);
        } else {
            writer.writeBoolean(false);
        }
    }

    protected TransferEffect read(SerialDecoder decoder, int version) throws TaskException {
        TransferEffect result = new TransferEffect();
        result.source = (UnsignedInt) UnsignedInt.serializer.read(decoder);
        boolean pr = decoder.readBoolean();
        // When the flag is false no key follows, and destination is left null, so getDestination
        // returns null.
        if (pr) {
            result.destination = (UnsignedInt) UnsignedInt.serializer.read(decoder);
        } else {
            result.destination = null;
        }
        return result;
    }
}
