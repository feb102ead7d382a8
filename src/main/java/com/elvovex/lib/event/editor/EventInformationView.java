/*
 * Abstract painter for event information. Its factory key is an EventInformationViewType, whose
 * binding creates an EventInformationPanel; subclasses receive room, plan and event id through
 * update.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.room.cache.Room;
import com.elvovex.lib.match.pool.PlanHolder;

public abstract class EventInformationView extends Painter {

	public static final Key factory = new EventInformationViewType();
	
	// CONSTRUCTION //
	
	protected EventInformationView(Resolver resolver) {
		super(resolver);
	}
	
	// VIEW //
	
	public abstract void update(Room room, PlanHolder plan, String eventId);
	
}
