/*
 * Encodes a PlanId as a count of 1 followed by its Suid, written with the nullable Suid
 * serializer, and decodes it by reading that Suid back into a new PlanId.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Suid;

final class PlanIdSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer c, Object o) {
        this.writeData(c, (PlanId) o);
    }
    
    @Override
    protected Object readBody(SerialDecoder c, int version) throws TaskException {
        return (PlanId) this.readData(c, version);
    }
    
    @Override
    protected int typeTag() {
        return 1;
    }
    
    protected void writeData(Writer c, PlanId data) {
        c.writeCount(1);
        
        Suid.SERIALIZER.writeNullable(c, data.getId());
    }
    
    protected PlanId readData(SerialDecoder c, int version) throws TaskException {
        // A null Suid read back yields a PlanId built with a null id, the same as the no-argument
        // constructor.
        PlanId result = new PlanId((Suid) Suid.SERIALIZER.readNullable(c)); 
        
        return result;
    }
        
}
