package com.elvovex.lib.mark.cache.entry;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/*package*/ final class SortOrderSerializer extends ObjectSerializer {

    
	@Override
    protected void writeBody(Writer out, Object object) {
        write(out, (SortOrder)object);
    }

    @Override
    protected Object readBody(SerialDecoder in, int type) throws TaskException {
        return read(in, type);
    }

    @Override
    protected int typeTag() {
        return 1;
    }

    
    protected void write(Writer out, SortOrder order) {
    	// header
    	out.writeCount(1);
    	
    	// write data - note ordinal must be correct - thus new values need to be added at the end
    	out.writeByte((byte)order.ordinal());
    }

    protected SortOrder read(SerialDecoder in, int type) throws TaskException {
    	// header
    	// ignore for now...
    	
    	// read data - note ordinal must be correct - thus new values need to be added at the end
    	return SortOrder.getValues()[in.readByte()];
    }
}
