/*
 * Stores a custom world type as a count of 1 followed by its five fields, and rebuilds a new
 * instance from the same sequence. Each nullable field goes through its own type's serializer,
 * while name and description are plain strings.
 */
package com.elrefen.app.campaign;

import com.elrefen.app.map.GameDate;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pict.Pict;

final class CustomWorldTypeSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object obj) {
		write(writer, (CustomWorldType)obj);
	}
	
	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return read(reader, version);
	}
	
	@Override
	protected int typeTag() {
		// Tag 1 marks this type to the base serializer.
		return 1;
	}

	protected void write(Writer writer, CustomWorldType obj) {
		// write fields
		
		writer.writeCount(1);

		Member.serializer.writeNullable(writer, obj.terrainSetting); // BundlePart
		writer.writeString(obj.name); // BundlePart
		writer.writeString(obj.description); // BundlePart
		Pict.CODEC.writeNullable(writer, obj.mapStyle); // BundlePart
		GameDate.serializer.writeNullable(writer, obj.worldSettings);
	}
	
	protected CustomWorldType read(SerialDecoder reader, int version) throws TaskException {
		CustomWorldType obj = new CustomWorldType();

		// Fields are read in exactly the order write emits them; changing either side alone shifts
		// every later field.
		obj.terrainSetting = (Member)Member.serializer.readNullable(reader);
		obj.name = reader.readString();
		obj.description = reader.readString();
		obj.mapStyle = (Pict)Pict.CODEC.readNullable(reader);
		obj.worldSettings = (GameDate)GameDate.serializer.readNullable(reader);

		return obj;
	}
		
}
