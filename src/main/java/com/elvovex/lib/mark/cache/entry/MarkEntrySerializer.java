/*
 * Writes and reads a MarkEntry as a count header, then the parent Command fields, then seven
 * fields in a fixed order. read must mirror write exactly, so a new field has to go at the same
 * position in both. Object fields go through their serializers' nullable forms, and the two Longs
 * are written as boxed values that may be null.
 */
package com.elvovex.lib.mark.cache.entry;

import com.elvovex.lib.award.Token;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

/*package*/ final class MarkEntrySerializer extends ObjectSerializer {

    
	@Override
    protected void writeBody(Writer out, Object object) {
        write(out, (MarkEntry)object);
    }

    @Override
    protected Object readBody(SerialDecoder in, int type) throws TaskException {
        return read(in, type);
    }

    /**
     * Type tag 1, the same value that SortOrderSerializer returns.
     */
    @Override
    protected int typeTag() {
        return 1;
    }

    
    protected void write(Writer out, MarkEntry entry) {
    	// header
    	out.writeCount(1);
    	
    	// write parent
    	MarkEntry.serializer.write(out, entry);
    	
    	// write data
        SortOrder.SERIALIZER.writeNullable(out, entry.sortOrder);
        // reversed is a primitive boolean and is written without a null marker.
        out.writeBoolean(entry.reversed);
        Token.serializer.writeNullable(out, entry.position);
        out.writeBoxedLong(entry.start);
        out.writeBoxedLong(entry.end);
        Time.serializer.writeNullable(out, entry.created);
        Time.serializer.writeNullable(out, entry.modified);
    }

    protected MarkEntry read(SerialDecoder in, int type) throws TaskException {
    	// create entry
    	MarkEntry entry = new MarkEntry();
    	
    	// read parent
    	MarkEntry.serializer.readInto(in, entry);
    	
    	// read data
        entry.sortOrder = (SortOrder)SortOrder.SERIALIZER.readNullable(in);
        entry.reversed = in.readBoolean();
        entry.position = (Token)Token.serializer.readNullable(in);
        // readLongOrNull pairs with writeBoxedLong, so a null start or end comes back as null.
        entry.start = in.readLongOrNull();
        entry.end = in.readLongOrNull();
        entry.created = (Time)Time.serializer.readNullable(in);
        entry.modified = (Time)Time.serializer.readNullable(in);
        return entry;
    }
}
