/*
 * Writes a PlanRef as a count of 1 followed by its nullable Suid and reads that Suid back into a
 * new PlanRef, the same layout PlanIdSerializer uses for PlanId.
 */
package com.elvovex.lib.match.pool;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Suid;

final class PlanRefSerializer extends ObjectSerializer {

    @Override
    protected void writeBody(Writer c, Object o) {
        this.writeData(c, (PlanRef) o);
    }
    
    @Override
    protected Object readBody(SerialDecoder c, int version) throws TaskException {
        return (PlanRef) this.readData(c, version);
    }
    
    @Override
    protected int typeTag() {
        return 1;
    }
    
    protected void writeData(Writer c, PlanRef data) {
        c.writeCount(1);
        
        Suid.SERIALIZER.writeNullable(c, data.getId());
    }
    
    protected PlanRef readData(SerialDecoder c, int version) throws TaskException {
        // PlanRef has no no-argument constructor, so a missing Suid is passed in as null.
        PlanRef result = new PlanRef((Suid) Suid.SERIALIZER.readNullable(c)); 
        
        return result;
    }
        
}
