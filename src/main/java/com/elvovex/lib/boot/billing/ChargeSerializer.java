package com.elvovex.lib.boot.billing;

import com.elvovex.lib.boot.app.billing.setting.Setting;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Writes version count 1; readCharge ignores version and reads only the nullable setting.
 */
final class ChargeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		writeCharge(writer, (Charge) value);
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
	 * Writes a Charge to a Writer.
	 */
	protected void writeCharge(Writer writer, Charge e) {
		// version
		writer.writeCount(1);
		
        Setting.SERIALIZER.writeNullable(writer, e.setting);
	}

	/**
	 * Reads a Charge from a Decoder.
	 */
	protected Charge readCharge(SerialDecoder decoder, int version) throws TaskException {
		// Only the setting field is read back; any other Charge state keeps its default.
		Charge e = new Charge();
		
		// sync version 1
        e.setting = (Setting) Setting.SERIALIZER.readNullable(decoder);

		// done
		return e;
	}

}
