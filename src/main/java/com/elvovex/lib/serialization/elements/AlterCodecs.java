package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Holds the alter handlers, which share one transport and one payload serializer.
 */
final class AlterCodecs {
	
	ObjectSerializer transport;
    Serializer serializer;
	
	AlterCodecs(ObjectSerializer transport, Serializer serializer) {
		this.transport = transport;
		this.serializer = serializer;
	}
	
	// Alter serialization methods

	private final ObjectSerializer alterHandler = new AlterSerializer(this);
	
	final ObjectSerializer makeHandler = new MakeAlterSerializer(this);
	/**
	 * Unlike the other handlers, initHandler is not final, so it can be replaced.
	 */
	ObjectSerializer initHandler = new InitAlterSerializer(this);
	
	final ObjectSerializer execHandler = new ExecAlterSerializer(this);
	final ObjectSerializer orderHandler = new AlterOrderSerializer(this);
	final ObjectSerializer joinHandler = new JoinOrderSerializer(this);
	
	final ObjectSerializer kickHandler = new KickOrderSerializer(this);
	final ObjectSerializer quitHandler = new QuitOrderSerializer(this);
	final ObjectSerializer sendHandler = new SendOrderSerializer(this);
	
	/**
	 * Only the alter handler is exposed; it is the transport returned by AlterDispatcher.
	 */
	ObjectSerializer getAlterHandler() {
		return alterHandler;
	}
}
