/*
 * Serializes a Policy as a count of 1 followed by one byte holding its ordinal. It reads the
 * Policy back by indexing Policy.all() with that byte. writeBody and readBody are the
 * ObjectSerializer hooks that route to these methods.
 */
package com.elrefen.app.a.b.b.a.recognition;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class RecognitionKindCodec extends ObjectSerializer {
    
    protected void writeKind(Writer out, Policy kind) {
        out.writeCount(1);
        out.writeByte((byte)kind.ordinal());
    }
    
    protected Policy readKind(SerialDecoder in, int countId) throws TaskException {
        // The byte maps back to the right constant only while Policy.all() keeps ordinal order and
        // the ordinal fits in a signed byte.
        return Policy.all()[in.readByte()];
    }
    
    @Override
    protected int typeTag() {
        return 1;
    }

    @Override
    protected void writeBody(Writer out, Object entry) {
        writeKind(out, (Policy)entry);
    }

    @Override
    protected Object readBody(SerialDecoder in, int countId) throws TaskException {
        return readKind(in, countId);
    }
}
