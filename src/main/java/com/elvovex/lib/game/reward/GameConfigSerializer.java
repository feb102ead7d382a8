/*
 * Converts a GameConfig to and from a stream by writing its limits, rating schedule, rewards and
 * penalties through each type's own serializer as nullable values, then reading them back in the
 * same order. Reading fills a fresh config made with the package-private constructor, so the null
 * checks in GameConfig.create are not applied to decoded configs.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;

/**
 * Serializer for game configs of a game.
 */
final class GameConfigSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer writer, Object object) {
		// The cast assumes the base serializer only hands GameConfig objects to this instance; any
		// other type fails here with a ClassCastException.
		this.writeConfig(writer, (GameConfig)object);
	}

	@Override
	protected Object readBody(SerialDecoder reader, int version) throws TaskException {
		return this.readConfig(reader, version);
	}
	
	@Override
	protected int typeTag() {
		return 1; // current format version
	}
	
	// actual work
	
	protected void writeConfig(Writer writer, GameConfig object) {
		// version
		writer.writeCount(1);
		
		// content
		RatingFilter.serializer.writeNullable(writer, object.limits);
		// These writes must stay in the same order as the reads in readConfig, since each field is
		// found only by its position in the stream.
		AwardSchedule.serializer.writeNullable(writer, object.ratings);
		Rewards.serializer.writeNullable(writer, object.rewards);
		EmptyMessage.serializer.writeNullable(writer, object.penalties);
	}

	protected GameConfig readConfig(SerialDecoder reader, int version) throws TaskException {
		// Built without create, so each field keeps whatever readNullable returns for it.
		GameConfig object = new GameConfig();
		
		// version 1
		object.limits = (RatingFilter)RatingFilter.serializer.readNullable(reader);
		object.ratings = (AwardSchedule)AwardSchedule.serializer.readNullable(reader);
		object.rewards = (Rewards)Rewards.serializer.readNullable(reader);
		object.penalties = (EmptyMessage)EmptyMessage.serializer.readNullable(reader);
		
		// done reading
		return object;
	}

}
