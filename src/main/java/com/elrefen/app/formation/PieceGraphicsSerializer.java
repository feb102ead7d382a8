/*
 * Writes and reads a PieceGraphics as a type tag, the aspect count and each aspect ordinal as a
 * short, then the table length and each slot through the nullable Formation serializer, so unset
 * slots come back as null.
 */
package com.elrefen.app.formation;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

import java.util.ArrayList;

/**
 * The serializer of the graphics class.
 */

final class PieceGraphicsSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object value) {
		PieceGraphics graphics = (PieceGraphics) value;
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
	 * PieceGraphics
	 */
	
	protected void writeGraphics(Writer writer, PieceGraphics pieceGraphics) {
		// write
		int tag = this.typeTag();
		writer.writeCount(tag);
		
		// write aspects & graphics
		writer.writeLength(pieceGraphics.aspects.size());
		for (int i= 0; i< pieceGraphics.aspects.size(); ++i) {
			// Aspects are stored by ordinal, so reordering the Aspect constants changes the
			// meaning of stored tables.
			writer.writeShort((short) ((Aspect) pieceGraphics.aspects.get(i)).ordinal());
		}

		// The table length is written out, and reading takes it from the stream instead of
		// multiplying the aspect counts again.
		writer.writeLength(pieceGraphics.graphics.length);
		for (int i= 0; i< pieceGraphics.graphics.length; ++i ) {
			Formation.serializer.writeNullable(writer, pieceGraphics.graphics[i]);
		}
	}
	
	protected PieceGraphics readGraphics(SerialDecoder reader, int tag) throws TaskException {
		PieceGraphics pieceGraphics = new PieceGraphics();
		
		// read the aspects
		int size = reader.readInt();
		pieceGraphics.aspects = new ArrayList(size);
		for (int i= 0; i< size; ++i) {
			pieceGraphics.aspects.add(Aspect.getAll()[reader.readShort()]);
		}
		
		// read the graphics
		size = reader.readInt();
		pieceGraphics.graphics = new Formation[size];
		for (int i= 0; i< size; ++i ) {
			pieceGraphics.graphics[i] = (Formation) Formation.serializer.readNullable(reader);
		}
		
		return pieceGraphics;
	}
	
}
