/*
 * A move task keeps no state, so write emits only a count of 1, and read returns a new task
 * without consuming anything further.
 */
package com.elrefen.app.task;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class MoveTaskCodec extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object object) {
        write(writer, (MoveTask)object);
    }

    @Override
    protected Object readBody(SerialDecoder input, int revision) {
        return read(input, revision);
    }

    @Override
    protected int typeTag() {
        return 1;
    }
    
    protected void write(Writer output, MoveTask task) {
        // encode number of elements at first
        output.writeCount(1);
    }
    
    protected MoveTask read(SerialDecoder input, int revision) {
        return new MoveTask();
    }    
}
