/*
 * Holds the event serializers that share one transport and one payload Serializer. EventCodec
 * reaches the per-type codecs through the package fields, and only EventCodec is exposed. The
 * codecs are built before the constructor body sets transport and serializer, so they read those
 * fields through the owner when used.
 */
package com.elvovex.lib.serialization.elements;

import com.elvovex.lib.a.task.ObjectSerializer;

final class EventCodecs {
	
	ObjectSerializer transport;
    Serializer serializer;
	
	EventCodecs(ObjectSerializer transport, Serializer serializer) {
		this.transport = transport;
		this.serializer = serializer;
	}
	
	// Object serializers

	private final ObjectSerializer eventCodec = new EventCodec(this);
	
	final ObjectSerializer joinCodec = new JoinCodec(this);
	final ObjectSerializer leaveCodec = new LeaveCodec(this);
	final ObjectSerializer kickCodec = new KickCodec(this);
	final ObjectSerializer execCodec = new ExecCodec(this);	
	
	ObjectSerializer getEventCodec() {
		return eventCodec;
	}

}
