/*
 * Stores a ServicePair as its two picts in order, handing each to the pict codec so either may be
 * null.
 */
package com.elrefen.app.economy.pricing;

import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Storage class for a ServicePair.
 */
final class ServicePairCodec extends ObjectSerializer {
    
	public ServicePairCodec() {
		super();
	}
    
    @Override
    protected void writeBody(Writer out, Object obj) {
    	this.writeServicePair(out, (ServicePair)obj);
    }

    @Override
    protected Object readBody(SerialDecoder in, int majorVersion) throws TaskException {
    	return this.readServicePair(in, majorVersion);
    }

	@Override
    protected int typeTag() {
    	return 1;
    }
    
	protected void writeServicePair(Writer out, ServicePair servicePair) {
        // v1 format
        out.writeCount(1);

		Pict.CODEC.writeNullable(out, servicePair.first);
        Pict.CODEC.writeNullable(out, servicePair.second);
	}

	protected ServicePair readServicePair(SerialDecoder in, int majorVersion) throws TaskException {
		ServicePair servicePair = new ServicePair();
		// Fields are set directly, first then second as they were written, so a pict stored as
		// null reads back as null.
		servicePair.first = (Pict)Pict.CODEC.readNullable(in);
		servicePair.second = (Pict)Pict.CODEC.readNullable(in);
        return servicePair;
	}

}
