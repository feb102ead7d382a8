/*
 * Writes and reads an ActionGraphics as a type tag, then an entry count, then for each entry the
 * action's ordinal as a short followed by its effect through the nullable Effect serializer.
 */
package com.elrefen.app.formation;

import com.elrefen.app.piece.sound.Effect;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.properties.IndexedMap;

/**
 * The serializer of the graphics class.
 */

final class ActionGraphicsSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		ActionGraphics graphics = (ActionGraphics) value;
		this.writeGraphics(writer, graphics);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int typeTag) throws TaskException {
		return this.readGraphics(reader, typeTag);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
	/*
	 * ActionGraphics
	 */
	
	protected void writeGraphics(Writer writer, ActionGraphics pieceGraphics) {
		// write
		int tag = this.typeTag();
		writer.writeCount(tag);
		
		// write the graphics
		writer.writeLength(pieceGraphics.graphics.size());
		for (int j= 0; j< pieceGraphics.graphics.size(); ++j)
		{
			ActionType key = (ActionType) pieceGraphics.graphics.getKey(j);
			// The action is stored by ordinal, so reordering the ActionType constants changes what
			// stored data decodes to.
			writer.writeShort((short)key.ordinal());
			// The value is looked up again by the key just read from position j, and a null effect
			// is written as such rather than skipped.
			Effect.SERIALIZER.writeNullable(writer, pieceGraphics.graphics.get(key));
		}
	}
	
	protected ActionGraphics readGraphics(SerialDecoder reader, int tag) throws TaskException {
		ActionGraphics pieceGraphics = new ActionGraphics();
		
		// read the graphics
		int size = reader.readInt();
		pieceGraphics.graphics = new IndexedMap(size);
		for (int i= 0; i< size; ++i ) {
			// The short indexes ActionType.getAll(), so an ordinal past the last constant throws
			// ArrayIndexOutOfBoundsException.
			ActionType key = ActionType.getAll()[reader.readShort()];
			Effect effect = (Effect) Effect.SERIALIZER.readNullable(reader);
			pieceGraphics.graphics.put(key, effect);
		}
		
		return pieceGraphics;
	}
	
}
