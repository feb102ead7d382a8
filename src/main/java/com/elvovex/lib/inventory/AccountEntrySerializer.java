/*
 * Writes an AccountEntry as a count of 1, then a nullable Store and the exchange code string, and
 * rebuilds it from the same two fields in the same order; readEntry does not look at the version
 * it is given.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

/**
 * Serializer for entries.
 */
final class AccountEntrySerializer extends ObjectSerializer {
    
    @Override
    protected void writeBody(final Writer output, final Object object) {
        AccountEntry entry = (AccountEntry)object;
        writeEntry(output, entry);
    }

    @Override
    protected Object readBody(final SerialDecoder input, final int version) throws TaskException {
        return readEntry(input, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }
    
    // -- imp ----
    
    protected void writeEntry(final Writer output, final AccountEntry entry) {
        // version 1
        output.writeCount(1);
        // The pair's first element is the Store and may be null, so it goes through writeNullable.
        // The second is cast to String, which holds for any pair built by an AccountEntry
        // constructor.
        Store.SERIALIZER.writeNullable(output, ((ComparablePair)entry.getValue()).getFirst());
        output.writeString((String)((ComparablePair)entry.getValue()).getSecond());
    }

    /**
     * Fields are read in exactly the order writeEntry writes them; reordering either side breaks
     * decoding.
     */
    protected AccountEntry readEntry(final SerialDecoder input, final int version) throws TaskException {
        // version 1
        return new AccountEntry((Store)Store.SERIALIZER.readNullable(input), input.readString());
    }
    
}
