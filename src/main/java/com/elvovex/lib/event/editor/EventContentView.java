/*
 * Abstract view host for editing event content. Subclasses take a completion callback, a QuickJoin
 * event, series rooms and player teams, and return the edited event from getEvent, which may throw
 * TaskException.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.match.pool.QuickJoin;
import com.elvovex.lib.match.pool.Player;

public abstract class EventContentView extends ViewHost {

	/**
	 * A resolver looks up the implementation through this shared key.
	 */
	public static final Key factory = new SponsorViewFactory();
	
	// CONSTRUCTION //
	
	protected EventContentView(Resolver resolver) {
		super(resolver);
	}
	
	// VIEW //
	
	public abstract void setEventStatus(CompletionCallback callback);
	
	/** Same as setEventStatus. */
	public void setCallback(CompletionCallback callback) {
		// Subclasses only implement setEventStatus; this method adds no behaviour of its own.
		setEventStatus(callback);
	}
	
	public abstract void setEvent(QuickJoin event);
	
	public abstract void setSeries(Room[] series);
	
	public abstract void setTeams(Player[] teams);
	
	public abstract QuickJoin getEvent() throws TaskException;
	
}
