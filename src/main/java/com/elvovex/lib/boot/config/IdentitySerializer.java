/*
 * Writes and reads an Identity under type tag 2. The six original fields come first in a fixed
 * order, then manufacturer and brand. readIdentity reads those last two only when the version it
 * is given is at least 2, and leaves them null for older data. Writer and reader must list fields
 * in the same order, or strings land in the wrong fields.
 */
package com.elvovex.lib.boot.config;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.choice.LocaleSettings;

final class IdentitySerializer extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 2; // bumped: added manufacturer and brand
	}

	@Override
	protected void writeBody(Writer out, Object object) {
		writeIdentity(out, (Identity) object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readIdentity(in, version);
	}
	
	// built-in codec
	
	protected void writeIdentity(Writer out, Identity obj) {
		// write version
		out.writeCount(1);

		out.writeString(obj.identifier);
		// Locale and platform are nullable, so an identity without them still round-trips.
		LocaleSettings.SERIALIZER.writeNullable(out, obj.locale);
		Platform.ADAPTER.writeNullable(out, obj.environment);
		out.writeString(obj.model);
		out.writeString(obj.product);
		out.writeString(obj.device);

		// version 2 (manufacturer, brand)
		out.writeCount(2);
		out.writeString(obj.manufacturer);
		out.writeString(obj.brand);

		// version end marker
		out.writeCount(1);
	}
	
	protected Identity readIdentity(SerialDecoder in, int version) throws TaskException {
		Identity response = new Identity();
		response.identifier = in.readString();
		response.locale = (LocaleSettings) LocaleSettings.SERIALIZER.readNullable(in);
		response.environment = (Platform) Platform.ADAPTER.readNullable(in);
		response.model = in.readString();
		response.product = in.readString();
		response.device = in.readString();

		// version 2 (manufacturer, brand)
		if (version >= 2) {
			// can be null
			response.manufacturer = in.readString();
			response.brand = in.readString();
		} else {
			// the values are not available
			response.manufacturer = null;
			// For version 1 data, toString then prints the manufacturer as UNKNOWN and adds no
			// brand.
			response.brand = null;
		}
		return response;
	}
	
}
