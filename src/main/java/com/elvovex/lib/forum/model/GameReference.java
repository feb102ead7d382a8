/*
 * Wraps a GameRecord, returning it both as the Keyed key and as the source of the Forum that
 * getIcons passes through; SERIALIZER streams the wrapper.
 */
package com.elvovex.lib.forum.model;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;

public final class GameReference implements Keyed {

	// serializer
	public static final ObjectSerializer SERIALIZER = new GameReferenceSerializer();
	
	@Override
	public Key getKey() {
		return getRecord();
	}
	
	GameRecord gameRecord;
	
	public GameReference(GameRecord game) {
		this.gameRecord = game;
	}
	
	public GameRecord getRecord() {
		return gameRecord;
	}
	
	public Forum getIcons() {
		return gameRecord.getIcons();
	}
	
}
