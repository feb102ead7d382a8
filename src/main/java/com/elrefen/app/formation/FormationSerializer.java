/*
 * Saves and restores a Formation: its four placements through Placement's codec (each may be
 * null), the visible and active flags, then its numeric values and flag. The reader takes one
 * version number and skips the fields added in later versions when that number is lower, filling
 * in defaults instead, so older records still load.
 */
package com.elrefen.app.formation;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.a.task.TaskException;

final class FormationSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer writer, Object object) {
		writeFormation(writer, (Formation) object);
	}

	@Override
	protected Object readBody(SerialDecoder decoder, int version) throws TaskException {
		return readFormation(decoder, version);
	}

	@Override
	protected int typeTag() {
		return 3;
	}
	
	protected void writeFormation(Writer writer, Formation formation) {
		// version 1
		writer.writeCount(1);
		Placement.serializer.writeNullable(writer, formation.lead);
		Placement.serializer.writeNullable(writer, formation.escort);
		Placement.serializer.writeNullable(writer, formation.support);
		Placement.serializer.writeNullable(writer, formation.reserve);
		writer.writeBoolean(formation.visible);
		writer.writeBoolean(formation.active);

		// version 2
		writer.writeCount(2);
		writer.writeLength(formation.percent);
		writer.writeLength(formation.count);

		// version 1
		writer.writeCount(1);
		writer.writeLength(formation.hp);
		writer.writeLength(formation.attack);
		writer.writeLength(formation.defense);
		writer.writeLength(formation.morale);
		
		// version 3
		writer.writeCount(3);
		writer.writeBoolean(formation.flag);
		
		// version 1
		writer.writeCount(1);
		writer.writeLength(formation.xp);
		writer.writeLength(formation.level);
		writer.writeLength(formation.rank);
	}

	protected Formation readFormation(SerialDecoder decoder, int version) throws TaskException {
		// version 1
		Formation formation = new Formation(); 
		formation.lead = (Placement) Placement.serializer.readNullable(decoder);
		formation.escort = (Placement) Placement.serializer.readNullable(decoder);
		formation.support = (Placement) Placement.serializer.readNullable(decoder);
		formation.reserve = (Placement) Placement.serializer.readNullable(decoder);
		formation.visible = decoder.readBoolean();
		formation.active = decoder.readBoolean();
		
		// version 2
		if (version >= 2) {
			formation.percent = decoder.readInt();
			formation.count = decoder.readInt();

		} else {
			// Before version 2 there is no scale or count, so 100 percent and a count of 1 are
			// used; with these values isModified returns false, since it needs percent != 100 or
			// count != 1.
			formation.percent = 100;
			formation.count = 1;
		}

		// These four are read for every version, between the version-2 and version-3 fields, in
		// the order writeFormation puts them.
		formation.hp = decoder.readInt();
		formation.attack = decoder.readInt();
		formation.defense = decoder.readInt();
		formation.morale = decoder.readInt();
		
		// version 3
		if (version >= 3) {
			formation.flag = decoder.readBoolean();
		} else {
			// Before version 3 the flag defaults to true, so older formations read as flagged.
			formation.flag = true;
		}

		// version 1
		formation.xp = decoder.readInt();
		formation.level = decoder.readInt();
		formation.rank = decoder.readInt();

		return formation;
	}

}
