/*
 * Writes a Deadline as a count of 1, then its member key, product info, date and time, and
 * rebuilds it in the same order. The key and info go through the constructor, while date and time
 * are set directly on the fields afterwards. Reading does not consult the version.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;

/**
 * Serializer for purchases.
 */
final class PurchaseSerializer extends ObjectSerializer {
    
    @Override
    protected void writeBody(final Writer output, final Object object) {
        Deadline entry = (Deadline)object;
        writePurchase(output, entry);
    }

    @Override
    protected Object readBody(final SerialDecoder input, final int version) throws TaskException {
        return readPurchase(input, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }
    
    // -- imp ----
    
    protected void writePurchase(final Writer output, final Deadline entry) {
        // version 1
        output.writeCount(1);
        Member.serializer.writeNullable(output, entry.key);
        ProductInfo.serializer.writeNullable(output, entry.value);
        Time.serializer.writeNullable(output, entry.date);
        // Time is a raw long and is stored as is; for example, ConsumableFilter sets it to 1 for
        // non-consumable products.
        output.writeLong(entry.time);
    }

    protected Deadline readPurchase(final SerialDecoder input, final int version) throws TaskException {
        // version 1
        Deadline result = new Deadline((Member)Member.serializer.readNullable(input), (ProductInfo)ProductInfo.serializer.readNullable(input));
        result.date = (Time)Time.serializer.readNullable(input);
        result.time = input.readLong();
        return result;
    }
    
}
