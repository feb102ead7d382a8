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

	private final ObjectSerializer execHandler = new ElementSerializer(this);
	
	final ObjectSerializer initHandler = new PairSerializer(this);
	/**
	 * Unlike the other handlers, makeHandler is not final, so it can be replaced.
	 */
	ObjectSerializer makeHandler = new LinkSerializer(this);
	
	final ObjectSerializer joinHandler = new ReferenceSerializer(this);
	final ObjectSerializer quitHandler = new NodeSerializer(this);
	final ObjectSerializer kickHandler = new BundleSerializer(this);
	
	final ObjectSerializer sendHandler = new TaggedSerializer(this);
	final ObjectSerializer leaveHandler = new MarkerSerializer(this);
	final ObjectSerializer disjoinHandler = new FlagSerializer(this);
	
	/**
	 * Only the exec handler is exposed; it is the transport returned by AlterDispatcher.
	 */
	ObjectSerializer getExecHandler() {
		return execHandler;
	}
}
