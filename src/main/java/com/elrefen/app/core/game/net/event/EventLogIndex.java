package com.elrefen.app.core.game.net.event;

import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.ObjectSerializer;

import java.util.ArrayList;
import java.util.List;

public final class EventLogIndex {
	
	public static final ObjectSerializer serializer = new EventLogIndexSerializer();

	List logs;
	
	EventLogIndex() {
	}
	
	public EventLogIndex(int totalPlayers) {
		this.logs = new ArrayList(totalPlayers);
	}
	
	public boolean containsOwner(Province province) {
		boolean found = false;
		for (int i = 0; !found && i < logs.size(); i++) {
			found = ((EventLog)logs.get(i)).isOwner(province);
		}
		return found;
	}
	
	public EventLog findLog(Province province) {
		EventLog log;
		for (int i = 0; i < logs.size(); i++) {
			if ((((EventLog)logs.get(i)).isOwner(province))) {
				log = (EventLog)logs.get(i);
				return log;
			}
		}
		log = null;
		return log;
	}
	
	public void removeLog(Province object) {
		EventLog log = findLog(object);
		if (log != null) {
			logs.remove(log);
		}
	}

	public EventLog getLog(int index) {
		return (EventLog)logs.get(index);
	}
	
	public int size() {
		return logs.size();
	}
	
	public void putLog(EventLog log) {
		for (int i = 0; i < logs.size(); ) {
			if ((((EventLog)logs.get(i)).matchesOwner(log))) {
				// remove old
				logs.remove(i);
			} else {
				i++;
			}
		}
		// insert new
		logs.add(log);
	}
	
	public void clear() {
		logs.clear();
	}

	/** Stores the log, replacing any log of the same owner (the name GameCommandCodec calls). */
	public void matchesOwner(EventLog log) {
		putLog(log);
	}

	/** Whether a log of the given nation is already held (the name GameCommandCodec calls). */
	public boolean addEvent(Province province) {
		return containsOwner(province);
	}

	// The names the turn updater uses for the members above.

	/** Same as size. */
	public int getCount() {
		return size();
	}

	/** Same as getLog. */
	public EventLog getAt(int index) {
		return getLog(index);
	}

	/** Same as containsOwner. */
	public boolean contains(Province province) {
		return containsOwner(province);
	}

	/** Same as findLog. */
	public EventLog get(Province province) {
		return findLog(province);
	}

	/** Same as putLog. */
	public void add(EventLog log) {
		putLog(log);
	}
}
