/*
 * Holds one nation's ordered list of events. The owner is kept as the nation's id rather than the
 * Province, so a log read back from a stream is matched again through isOwner and resolveOwner.
 */
package com.elrefen.app.core.game.net.event;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.UnsignedInt;

import java.util.ArrayList;
import java.util.List;

public final class EventLog {
	
	public static final ObjectSerializer serializer = new EventLogSerializer();

	UnsignedInt owner;
	
	List events;
	
	EventLog() {
	}
	
	/**
	 * A null province gives a null owner, and such a log matches only a null province or another
	 * log with a null owner.
	 */
	public EventLog(Province province) {
		this.owner = (province != null ? province.getId() : null);
		this.events = new ArrayList(64);
	}
	
	public boolean matchesOwner(EventLog other) {
		return (owner == null ? other.owner == null : owner.equals(other.owner));
	}
	
	public boolean isOwner(Province province) {
		return (owner == null ? province == null : province != null && owner.equals(province.getId()));
	}
	
	public Province resolveOwner(GameState gameState) {
		return owner == null ? null : gameState.getNationById(owner);
	}
	
	/**
	 * Returns null on an empty log.
	 */
	public Event peekLast() {
		return events.size() > 0 ? (Event)events.get(events.size() - 1) : null;
	}
	
	public boolean hasEvents() {
		return events.size() >= 1;
	}
	
	public Event getEvent(int index) {
		return (Event)events.get(index);
	}

	public int size() {
		return events.size();
	}
	
	public void addEvent(Event event) {
		events.add(event);
	}
	
	/**
	 * Needs at least one event: on an empty list the index is -1 and the list's remove throws.
	 */
	public void removeLast() {
		events.remove(events.size() - 1);
	}
	
	public void clear() {
		events.clear();
	}

	// The names the turn updater uses for the members above.

	/** Same as resolveOwner. */
	public Province getNation(GameState gameState) {
		return resolveOwner(gameState);
	}

	/** Same as size. */
	public int getCount() {
		return size();
	}

	/** Same as getEvent. */
	public Event getAt(int index) {
		return getEvent(index);
	}
}
