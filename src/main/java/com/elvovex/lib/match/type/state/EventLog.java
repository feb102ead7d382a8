package com.elvovex.lib.match.type.state;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.award.Label;

import java.util.ArrayList;
import java.util.List;

/**
 * An append-only list of actor and time entries, built through create().
 */
public final class EventLog {

	public static final ObjectSerializer serializer = new EventLogSerializer();
	
	EventLog() {
		// note: use create to build this
	}

	List events;

	/**
	 * Only create() sets up the list. An instance from the bare constructor has a null list until
	 * a read fills it.
	 */
	public static EventLog create() {
		EventLog game = new EventLog();
		game.events = new ArrayList(2);
		
		return game;
	}
	
	/**
	 * Entries keep insertion order; the time is stored as passed.
	 */
	public void addEvent(Label actor, long time) {
		events.add(new LogEntry(actor, time));
	}

	/** Records the achievement or counter reached with its amount, as addEvent. */
	public void add(Label actor, long amount) {
		addEvent(actor, amount);
	}
	
}
