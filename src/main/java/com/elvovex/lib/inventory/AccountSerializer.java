/*
 * Stores an Account as a count of 1 followed by its purchase, profile, product info and expiry,
 * and rebuilds it in that same order. The purchase, profile and info each go through their own
 * type's serializer as nullable values. Expiry is written as a plain long. Reading ignores the
 * version argument.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.boot.billing.Purchase;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;

/**
 * Serializer for accounts.
 */
final class AccountSerializer extends ObjectSerializer {
    
    @Override
    protected void writeBody(final Writer output, final Object object) {
        Account entry = (Account)object;
        writeAccount(output, entry);
    }

    @Override
    protected Object readBody(final SerialDecoder input, final int version) throws TaskException {
        return readAccount(input, version);
    }

    @Override
    protected int typeTag() {
        return 1;
    }
    
    // -- imp ----
    
    protected void writeAccount(final Writer output, final Account entry) {
        // version 1
        output.writeCount(1);
        // This field order must stay in step with readAccount; a change on one side needs the same
        // change on the other.
        Purchase.SERIALIZER.writeNullable(output, entry.account);
        Member.serializer.writeNullable(output, entry.profile);
        ProductInfo.serializer.writeNullable(output, entry.info);
        output.writeLong(entry.expiry);
    }

    protected Account readAccount(final SerialDecoder input, final int version) throws TaskException {
        // version 1
        Account result = new Account((Purchase)Purchase.SERIALIZER.readNullable(input));
        // Profile, info and expiry are assigned directly to package-private fields, because
        // Account offers no setters for them.
        result.profile = (Member)Member.serializer.readNullable(input);
        result.info = (ProductInfo)ProductInfo.serializer.readNullable(input);
        result.expiry = input.readLong();
        return result;
    }
    
}
