/*
 * One event-log record pairing a Label actor with a long time, filled only through the
 * package-private constructor.
 */
package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.award.Label;

public final class LogEntry {

	public static final ObjectSerializer serializer = new LogEntrySerializer();
	
	LogEntry(Label actor, long time) {
		this.actor = actor;
		this.time = time;
	}

	Label actor;
	
	long time;

}
