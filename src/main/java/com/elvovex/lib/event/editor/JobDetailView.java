/*
 * Defines what a plan detail view must offer: a listener for edits, the shared Components data,
 * and an update from a plan with its ware and room. FACTORY is the key callers resolve to get the
 * bound implementation.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Key;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.delegate.ViewHost;

public abstract class JobDetailView extends ViewHost
{
	public static final Key FACTORY = new JobDetailViewFactory(); 
	
	protected JobDetailView(Resolver delegate)
	{
		super(delegate);
	}
	
	public abstract void setListener(DetailListener listener);
	public abstract void setData(Components data);
	public abstract void update(Plan plan, Player ware, Room room);
}
