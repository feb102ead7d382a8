package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.config2.ConfigPicture;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes version count 1; readCharge ignores version and reads only the nullable offer.
 */
final class ChargeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writeCharge(writer, (OfferReceipt) value);
	}

	@Override
	protected Object readBody(SerialDecoder parser, int version) throws TaskException {
		return readCharge(parser, version);
	}
	
    @Override
    protected int typeTag() {
        // Type tag 1 is also used by other serializers in this package.
        return 1;
    }

	// custom methods
	
	/**
	 * Writes an OfferReceipt to a Writer.
	 */
	protected void writeCharge(Writer writer, OfferReceipt e) {
		// version
		writer.writeCount(1);
		
        ConfigPicture.serializer.writeNullable(writer, e.offer);
	}

	/**
	 * Reads an OfferReceipt from a Decoder.
	 */
	protected OfferReceipt readCharge(SerialDecoder decoder, int version) throws TaskException {
		// Only the offer field is read back; the owner is left null.
		OfferReceipt e = new OfferReceipt(null);
		
		// sync version 1
        e.offer = (ConfigPicture) ConfigPicture.serializer.readNullable(decoder);

		// done
		return e;
	}

}
