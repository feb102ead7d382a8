/*
 * Converts a rogue plan to and from a stream. Write emits a count of 1 and then the target
 * position, which may be null, while read builds a new plan and restores only that target, so
 * nothing else about the plan passes through this codec.
 */
package com.elrefen.app.a.a.d.a.a.plan;

import com.elrefen.app.climate.HexPosition;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class RogueCodec extends ObjectSerializer {

    @Override
    protected void writeBody(Writer writer, Object object) {
        write(writer, (PlanRogue)object);
    }

    @Override
    protected Object readBody(SerialDecoder input, int revision) throws TaskException {
        return read(input, revision);
    }

    @Override
    protected int typeTag() {
        return 1;
    }
    
    protected void write(Writer output, PlanRogue me) {
        // encode counter
        output.writeCount(1);
        
        // write
        HexPosition.serializer.writeNullable(output, me.target);
    }
    
    protected PlanRogue read(SerialDecoder input, int revision) throws TaskException {
        PlanRogue me = new PlanRogue();
        // The target can come back null, as it is for a plan whose target was never set or was
        // cleared by collectPieces.
        me.target = (HexPosition)HexPosition.serializer.readNullable(input); 
        return me;
    }
}
