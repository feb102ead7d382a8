/*
 * Converts a Product to and from the stream by writing each field in a fixed order and reading it
 * back in that same order. Nullable object fields go through their own type's serializer, while
 * strings and numbers go directly. readProduct reads the details fraction only from version 2 on
 * and leaves it null for lower versions. estimateSize gives a rough byte size for a product.
 */
package com.elvovex.lib.inventory;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.format.quantity.Fraction;
import com.elvovex.lib.core.pict.LazyPict;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;

/**
 * Serializer for products.
 */
final class ProductSerializer extends ObjectSerializer {
    
    @Override
    protected void writeBody(final Writer output, final Object object) {
        // Any object that is not a Product throws ClassCastException here.
        Product product = (Product)object;
        writeProduct(output, product);
    }

    @Override
    protected Object readBody(final SerialDecoder input, final int version) throws TaskException {
        return readProduct(input, version);
    }

    @Override
    protected int estimateSize(Object object) {
        Product product = (Product)object;
        return estimateSize(product);
    }
    
    @Override
    protected int typeTag() {
        return 2;
    }
    
    // -- imp ----
    
    protected void writeProduct(final Writer output, final Product product) {
        // product core
        output.writeCount(1);
        // Info, price, owner, picture and the two times use writeNullable because any of these
        // Product fields can still be null.
        ProductInfo.serializer.writeNullable(output, product.info);
        output.writeString(product.title);
        Rank.serializer.writeNullable(output, product.priceInfo);
        
        // product details
        output.writeCount(2);
        Fraction.SERIALIZER.writeNullable(output, product.details);
        output.writeCount(1);
        output.writeString(product.description);
        Member.serializer.writeNullable(output, product.owner);
        
        // product information
        output.writeString(product.name);
        output.writeString(product.code);
        Pict.CODEC.writeNullable(output, product.payload);
        output.writeLength(product.quantity);
        
        // validation
        output.writeString(product.signature);
        
        // product history
        Time.serializer.writeNullable(output, product.previous);
        Time.serializer.writeNullable(output, product.next);
    }

    /**
     * Reads must mirror writeProduct exactly, since each read consumes the next value in the
     * stream.
     */
    protected Product readProduct(final SerialDecoder input, final int version) throws TaskException {
        // product core
        Product result = new Product((ProductInfo)ProductInfo.serializer.readNullable(input));
        result.title = input.readString();
        result.priceInfo = (Rank)Rank.serializer.readNullable(input);
        
        // product details
        if (version >= 2) {
            result.details = (Fraction)Fraction.SERIALIZER.readNullable(input);
        } else {
            // Below version 2 nothing is read for details, so the next read is the description.
            result.details = null;
        }
        result.description = input.readString();
        result.owner = (Member)Member.serializer.readNullable(input);
        
        // product information
        result.name = input.readString();
        result.code = input.readString();
        result.payload = (Pict)Pict.CODEC.readNullable(input);
        result.quantity = input.readInt();
        
        // validation
        result.signature = input.readString();
        
        // product history
        result.previous = (Time)Time.serializer.readNullable(input);
        // Next is read last, so any field added after it in writeProduct must be read after this
        // line too.
        result.next = (Time)Time.serializer.readNullable(input);
        
        return result;
    }
    
    /**
     * Starts from a flat 400 bytes and adds the picture's byte length only when the payload is
     * held in memory; a LazyPict, or a picture with null bytes, adds nothing. Example: a product
     * with a 10,000-byte in-memory picture is estimated at 10,400.
     */
    protected int estimateSize(final Product product) {
        // - we are aware this is just a heuristic estimate - ----
        int estimate = 400;

        // account for size of image bytes - unless it is a file pict
        if ((product.payload != null) && !(product.payload instanceof LazyPict) && (product.payload.getBytes() != null)) {
            estimate += product.payload.getBytes().length;
        }
        
        return estimate;
    }

}
