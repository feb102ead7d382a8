/*
 * Encodes an AwardSchedule as its playable flag followed by four counted lists of AwardGroup
 * entries, in the fixed order play, alternate play, game, alternate game, each entry delegated to
 * AwardGroup.serializer. read consumes the same order and fills the package-private fields of a
 * bare AwardSchedule directly, so it calls neither create nor validate, and amounts that validate
 * would reject still load.
 */
package com.elvovex.lib.game.reward;

import java.util.ArrayList;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Internal serializer for award schedules.
 */
final class AwardScheduleSerializer extends ObjectSerializer {
	
	@Override
	protected void writeBody(Writer stream, Object object) {			
		write(stream, ((AwardSchedule)object));
	}
	
	@Override
	protected Object readBody(SerialDecoder stream, int version) throws TaskException {
		return read(stream, version);
	}

	@Override
	protected int typeTag() {
		return 1;
	}
	
    /**
     * The flag and the four lists must be written in the order read consumes them; swapping two
     * lists here could load groups into the wrong field on reading.
     */
    protected void write(Writer stream, AwardSchedule schedule) {
    	stream.writeCount(1);

    	stream.writeBoolean(schedule.playable);    	
    	// playing
    	stream.writeLength(schedule.playAwards.size());
    	for (int i = 0; i < schedule.playAwards.size(); i++) {
    		AwardGroup.serializer.writeNullable(stream, schedule.playAwards.get(i));
    	}

    	stream.writeLength(schedule.altPlayAwards.size());
    	for (int i = 0; i < schedule.altPlayAwards.size(); i++) {
    		AwardGroup.serializer.writeNullable(stream, schedule.altPlayAwards.get(i));
    	}
    	
    	// game
    	stream.writeLength(schedule.gameAwards.size());
    	for (int i = 0; i < schedule.gameAwards.size(); i++) {
    		AwardGroup.serializer.writeNullable(stream, schedule.gameAwards.get(i));
    	}    	

    	stream.writeLength(schedule.altGameAwards.size());
    	for (int i = 0; i < schedule.altGameAwards.size(); i++) {
    		AwardGroup.serializer.writeNullable(stream, schedule.altGameAwards.get(i));
    	}
    	
    	
    }
    
	/**
	 * The version argument is not consulted, so every stream is read with one layout.
	 */
	protected AwardSchedule read(SerialDecoder stream, int version) throws TaskException {
		AwardSchedule result = new AwardSchedule();

    	result.playable = stream.readBoolean();    	    	
    	// player
    	int size = checkedLength(stream);
    	result.playAwards = new ArrayList();
    	for (int i = 0; i < size; i++) {
    		result.playAwards.add(AwardGroup.serializer.readNullable(stream));
    	}

    	size = checkedLength(stream);
    	result.altPlayAwards = new ArrayList();
    	for (int i = 0; i < size; i++) {
    		result.altPlayAwards.add(AwardGroup.serializer.readNullable(stream));
    	}
    	
    	// game
    	size = checkedLength(stream);
    	result.gameAwards = new ArrayList();
    	for (int i = 0; i < size; i++) {
    		result.gameAwards.add(AwardGroup.serializer.readNullable(stream));
    	}    	

    	size = checkedLength(stream);
    	result.altGameAwards = new ArrayList();
    	for (int i = 0; i < size; i++) {
    		result.altGameAwards.add(AwardGroup.serializer.readNullable(stream));
    	}

		return result;
    }

	/**
	 * Reads a list count and rejects negative values with TaskException; for example -1 fails
	 * here, while 0 leaves the next list empty.
	 */
	private static int checkedLength(SerialDecoder stream) throws TaskException {
		int length = stream.readInt();
		if (length < 0) throw new TaskException("Invalid length: " + length);
		return length;
	}

}
