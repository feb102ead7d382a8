/*
 * Serializes QuotaMessage as a count of 1 followed by the nullable target id. writeBody casts the
 * body and delegates to write, and readBody delegates to read.
 */
package com.elrefen.app.action.codec;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class QuotaCodec extends ObjectSerializer {
    @Override
    protected void writeBody(Writer writer, Object body) {
        this.write(writer, (QuotaMessage) body);
    }
    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return this.read(reader, version);
    }
    @Override
    protected int typeTag() {
        return 1;
    }
    protected void write(Writer out, QuotaMessage item) {
        out.writeCount(1); // codec version
        UnsignedInt.serializer.writeNullable(out, item.target);
    }
    /**
     * Restores only the target; the decoded message carries turn 0 whatever turn it was created
     * on.
     */
    protected QuotaMessage read(SerialDecoder decoder, int version) throws TaskException {
        QuotaMessage message = new QuotaMessage(0);
        message.target = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
        return message;
    }
}
