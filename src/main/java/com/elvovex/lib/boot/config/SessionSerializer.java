/*
 * Writes and reads a Session under type tag 2, nesting the Identity, Configuration and Time
 * serializers so that one stream carries the whole session. Fields go in three groups: the nested
 * objects and start time, then the five nullable timestamps, then uptime, idle time, the two
 * counts, the online flag and the message. readSession takes the timestamp group only when the
 * version it is given is at least 2 and otherwise leaves them null. It then reads the tail in the
 * same order the writer emits it.
 */
package com.elvovex.lib.boot.config;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

final class SessionSerializer extends ObjectSerializer {

	@Override
	protected int typeTag() {
		return 2; // bumped: firstRun, firstSeen, lastRun, lastStarted, lastSeen added
	}
	
	@Override
	protected void writeBody(Writer out, Object object) {
		writeSession(out, (Session) object);
	}

	@Override
	protected Object readBody(SerialDecoder in, int version) throws TaskException {
		return readSession(in, version);
	}

	// built-in codec
	
	protected void writeSession(Writer out, Session obj) {
		// write version
		out.writeCount(1);

		// first part
		Identity.SERIALIZER.writeNullable(out, obj.identity);
		Configuration.SERIALIZER.writeNullable(out, obj.config);
		Time.SERIALIZER.writeNullable(out, obj.time);
		out.writeLong(obj.startTime);

		// second part (version 2)
		out.writeCount(2);
		// Boxed longs keep a null timestamp distinct from zero; readLongOrNull restores the null.
		out.writeBoxedLong(obj.firstRun);
		out.writeBoxedLong(obj.firstSeen);
		out.writeBoxedLong(obj.lastRun);
		out.writeBoxedLong(obj.lastStarted);
		out.writeBoxedLong(obj.lastSeen);
		out.writeCount(1);

		// write data
		out.writeLong(obj.uptime);
		out.writeLong(obj.idleTime);
		out.writeLong(obj.sentCount);
		out.writeLong(obj.receivedCount);
		out.writeBoolean(obj.online);
		out.writeString(obj.message);
	}
	
	protected Session readSession(SerialDecoder in, int version) throws TaskException {
		Session response = new Session();
		
		// first part
		response.identity = (Identity) Identity.SERIALIZER.readNullable(in);
		response.config = (Configuration) Configuration.SERIALIZER.readNullable(in);
		response.time = (Time) Time.SERIALIZER.readNullable(in);
		// startTime is a primitive long, so it is read for every version, unlike the boxed
		// timestamps that follow.
		response.startTime = in.readLong();

		// second part (version 2)
		if (version >= 2) {
			response.firstRun = in.readLongOrNull();
			response.firstSeen = in.readLongOrNull();
			response.lastRun = in.readLongOrNull();
			response.lastStarted = in.readLongOrNull();
			response.lastSeen = in.readLongOrNull();
		} else {
			// nothing loaded...
			response.firstRun = null;
			response.firstSeen = null;
			response.lastRun = null;
			response.lastStarted = null;
			response.lastSeen = null;
		}
		
		// load data
		response.uptime = in.readLong();
		response.idleTime = in.readLong();
		response.sentCount = in.readLong();
		response.receivedCount = in.readLong();
		response.online = in.readBoolean();
		response.message = in.readString();
		
		return response;
	}
	
}
