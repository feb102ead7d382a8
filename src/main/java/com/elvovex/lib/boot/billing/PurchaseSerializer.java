/*
 * Serializes a Purchase field by field through a Writer and rebuilds it from a SerialDecoder.
 * Order data comes first (store, exchange code, order and product ids), then the request details
 * and then the payment details. Times and product references go through their own serializers'
 * writeNullable and readNullable, while text fields use writeString and readString. writeBody and
 * readBody delegate to writePurchase and readPurchase.
 */
package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config.Store;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

final class PurchaseSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writePurchase(writer, (Purchase) value);
	}

	@Override
	protected Object readBody(SerialDecoder parser, int version) throws TaskException {
		return readPurchase(parser, version);
	}

    @Override
    protected int typeTag() {
        return 2;
    }

	// custom methods
	
	/**
	 * Writes a Purchase to a Writer.
	 */
	protected void writePurchase(Writer writer, Purchase e) {
		// version
		writer.writeCount(1);

		// order data
		Store.SERIALIZER.writeNullable(writer, e.exchange);
		// The store is written as nullable, but readPurchase passes it to the Purchase
		// constructor, which throws a RuntimeException for a null store or code.
		writer.writeString(e.exchangeCode);

		// meta data
		writer.writeString(e.orderId);
		writer.writeString(e.productId);
		
		// requesting the purchase
		writer.writeCount(2);
	    // readPurchase reads the payload back only when the version passed in is at least 2.
	    writer.writeString(e.payload);
		
		writer.writeCount(1);
        Time.SERIALIZER.writeNullable(writer, e.requestTime);
		writer.writeString(e.requestId);
		writer.writeString(e.signature);
        ProductReference.SERIALIZER.writeNullable(writer, e.product);
		writer.writeString(e.token);
		
		// payment details
        Time.SERIALIZER.writeNullable(writer, e.paidTime);
		writer.writeString(e.receiptId);
		writer.writeString(e.receiptToken);
        ProductReference.SERIALIZER.writeNullable(writer, e.payment);
		writer.writeString(e.reason);
	}

	/**
	 * Reads a Purchase from a Decoder.
	 */
	protected Purchase readPurchase(SerialDecoder decoder, int version) throws TaskException {
		// sync version 1
		
		// order data
        Purchase e = new Purchase((Store) Store.SERIALIZER.readNullable(decoder), decoder.readString());
		
		// meta data
        e.orderId = decoder.readString();
        e.productId = decoder.readString();

        // requesting
        if (version >= 2) {
    	    // For version 1 data there is no payload to read, so the field stays null.
    	    e.payload = decoder.readString();
        }
        else {
            e.payload = null;
        }
        // Can be null because it goes through readNullable, and so can the product reference read
        // below.
        e.requestTime = (Time) Time.SERIALIZER.readNullable(decoder);
        e.requestId = decoder.readString();
        e.signature = decoder.readString();
        e.product = (ProductReference) ProductReference.SERIALIZER.readNullable(decoder);
        e.token = decoder.readString();
        
        // payment
        e.paidTime = (Time) Time.SERIALIZER.readNullable(decoder);
        e.receiptId = decoder.readString();
        e.receiptToken = decoder.readString();
        // A null payment is allowed here because it goes through readNullable.
        e.payment = (ProductReference) ProductReference.SERIALIZER.readNullable(decoder);
        e.reason = decoder.readString();

		// done
		return e;
	}

}
