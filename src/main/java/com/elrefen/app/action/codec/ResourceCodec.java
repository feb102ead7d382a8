/*
 * Serializes ResourceMessage. The wire form is a count of 1, the nullable target id, then the
 * Policy written through Policy.CODEC. writeBody and readBody cast and forward to write and read.
 */
package com.elrefen.app.action.codec;

import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.UnsignedInt;

final class ResourceCodec extends ObjectSerializer {
    @Override
    protected void writeBody(Writer writer, Object body) {
        this.write(writer, (ResourceMessage) body);
    }
    @Override
    protected Object readBody(SerialDecoder reader, int version) throws TaskException {
        return this.read(reader, version);
    }
    @Override
    protected int typeTag() {
        return 1;
    }
    protected void write(Writer out, ResourceMessage item) {
        out.writeCount(1); // codec version
        UnsignedInt.serializer.writeNullable(out, item.target);
        Policy.CODEC.writeNullable(out, item.resource);
    }
    /**
     * Reads target, then resource, in write's order, yielding a turn-0 message. The resource is
     * decoded as a full Policy object, not an id.
     */
    protected ResourceMessage read(SerialDecoder decoder, int version) throws TaskException {
        ResourceMessage message = new ResourceMessage(0);
        message.target = (UnsignedInt) UnsignedInt.serializer.readNullable(decoder);
        message.resource = (Policy) Policy.CODEC.readNullable(decoder);
        return message;
    }
}
