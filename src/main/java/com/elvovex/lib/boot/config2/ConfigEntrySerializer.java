/*
 * Encodes and decodes ConfigEntry objects for the ObjectSerializer framework. writeBody and
 * readBody delegate to writeEntry and readEntry, which pass the picture, the time value and the
 * contact to those types' own static serializers. Both sides must keep the same six-field order.
 */
package com.elvovex.lib.boot.config2;

import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

final class ConfigEntrySerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		// The cast throws ClassCastException if anything other than a ConfigEntry is passed in.
		this.writeEntry(writer, (ConfigEntry) object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return this.readEntry(reader, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	protected void writeEntry(Writer writer, ConfigEntry config) {
		// A count of 1 comes before the fields, but readEntry starts straight at the name, so that
		// count is not consumed here.
		writer.writeCount(1);
		writer.writeString(config.name);
		ConfigPicture.serializer.write(writer, config.picture);
		DateTime.serializer.write(writer, config.table);
		writer.writeString(config.label);
		writer.writeString(config.description);
		Contact.serializer.write(writer, config.info);
	}

	protected ConfigEntry readEntry(SerialDecoder reader, int version) throws TaskException {
		// Fields are assigned in the order writeEntry wrote them. Reordering either side would
		// misalign every later read.
		ConfigEntry config = new ConfigEntry();
		config.name = reader.readString();
		config.picture = (ConfigPicture) ConfigPicture.serializer.read(reader);
		config.table = (DateTime) DateTime.serializer.read(reader);
		config.label = reader.readString();
		config.description = reader.readString();
		config.info = (Contact) Contact.serializer.read(reader);
		return config;
	}

}
