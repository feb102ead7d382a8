/*
 * Abstract view host for a filtered event list. Its key is an EventListViewType, whose binding
 * creates an EventListPanel; subclasses take event, rank and count through update.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.daemon.Components;

public abstract class EventListView extends ViewHost {

	public static final Key factory = new EventListViewType();
	
	// CONSTRUCTION //
	
	protected EventListView(Resolver resolver) {
		super(resolver);
	}
	
	// VIEW //
	
	public abstract void update(Components event, Rank type, int count);

}
