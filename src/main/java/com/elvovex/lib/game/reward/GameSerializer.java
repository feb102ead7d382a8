/*
 * Encodes a Scenario by writing a type character, the subtype body through the Division or Stage
 * serializer, then the fields common to both and five placeholder slots. read picks the subtype
 * from the character, decodes its body, then overwrites the common fields in the same order.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.format.quantity.Thousandths;
import com.elvovex.lib.time.Time;

/**
 * Internal serializer for scenarios.
 */
final class GameSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer stream, Object object) {			
		write(stream, ((Scenario)object));
	}
	
	@Override
	protected Object readBody(SerialDecoder stream, int version) throws TaskException {
		return read(stream, version);
	}

	@Override
	protected int typeTag() {
		// Returns 2 here while the other serializers in this package return 1; read tests the
		// version before the locked flag.
		return 2;
	}
	
    protected void write(Writer stream, Scenario game) {
    	stream.writeCount(1);
    	
		// Anything that is neither a Division nor a Stage throws RuntimeException, so each new
		// Scenario subclass needs its own branch here and a matching case in read.
		if (game instanceof Division) {
			stream.writeChar('m');
			Division.serializer.writeNullable(stream, (Division)game);
		}
		else if (game instanceof Stage) {
			stream.writeChar('c');
			Stage.serializer.writeNullable(stream, (Stage)game);
		}
		else {
			// invalid game choice
			throw new RuntimeException("Class not serializable: " + game);
		}
    	
		stream.writeLong(game.timeLimit);
		stream.writeBoxedLong(game.teamSize);
		Time.serializer.writeNullable(stream, game.initRule);
		stream.writeBoxedLong(game.initTime);
		stream.writeBoolean(game.enabled);
		stream.writeBoolean(game.visible);

		// version 2+    	
    	stream.writeCount(2);
		stream.writeBoolean(game.locked);
		
		// version 1+
    	stream.writeCount(1);
		// The five trailing slots always hold null; read consumes and discards them so the stream
		// stays aligned.
		Thousandths.SERIALIZER.writeNullable(stream, null);
		Thousandths.SERIALIZER.writeNullable(stream, null);
		stream.writeBoxedLong(null);
		stream.writeBoxedLong(null);
    	stream.writeBoxedLong(null);
    	
    }
    
	protected Scenario read(SerialDecoder stream, int version) throws TaskException {
		// grab the type        
		char type = stream.readChar(); 

		// create scenario based on the type
		Scenario game;
		switch (type) {
			case 'm':
				game = (Scenario)Division.serializer.readNullable(stream);
				break;
			case 'c':
				game = (Scenario)Stage.serializer.readNullable(stream);
				break;
			default:
				// invalid game type
				throw new RuntimeException("Class not implemented: " + type);
		}

		game.timeLimit = stream.readLong();
		game.teamSize = stream.readLongOrNull();
		game.initRule = (Time)Time.serializer.readNullable(stream);
		game.initTime = stream.readLongOrNull();
		game.enabled = stream.readBoolean(); 
		game.visible = stream.readBoolean();
		
		// version 2+
		if (version >= 2) {
			game.locked = stream.readBoolean();
		}
		else {
			game.locked = false;
		}
		
		// version 1+    	
		Thousandths.SERIALIZER.readNullable(stream);
		Thousandths.SERIALIZER.readNullable(stream);
		stream.readLongOrNull();
		stream.readLongOrNull();
		stream.readLongOrNull();
		
		return game;
    }

}
