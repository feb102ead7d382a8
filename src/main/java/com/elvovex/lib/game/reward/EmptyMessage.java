package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * An empty message.
 */
public final class EmptyMessage {

	/** The object serializer. */
    public static final ObjectSerializer serializer = new EmptyMessageSerializer();
	
	/**
	 * Has no state, so every instance is equivalent.
	 */
	EmptyMessage() {
	}

	/** Creates a new empty message. */
	public static EmptyMessage create() {
		return new EmptyMessage();
	}
	
	/**
	 * Does nothing, because there are no fields to reset.
	 */
	public void clear() {
	}
	
}
